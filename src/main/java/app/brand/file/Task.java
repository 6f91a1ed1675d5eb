package app.brand.file;

import java.util.concurrent.Executor;

/**
 * An action run on one scheduler, whose end is told to a listener on another.
 */
public final class Task {

    public final Action action;
    public Executor scheduler = Schedulers.ioScheduler();
    public Executor callbackScheduler = Schedulers.mainScheduler();

    public Task(Action action) {
        this.action = action;
    }

    public static Task create(Action action) {
        return new Task(action);
    }

    public void setScheduler(Executor scheduler) {
        this.scheduler = scheduler;
    }

    public void setCallbackScheduler(Executor callbackScheduler) {
        this.callbackScheduler = callbackScheduler;
    }

    /**
     * Subscribes: setting the listener, the last call of a task's set-up, starts the action.
     */
    public void setListener(final TaskCallbacks.Listener listener) {
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                try {
                    action.run();
                } catch (Throwable throwable) {
                    error = throwable;
                }
                final Throwable result = error;
                callbackScheduler.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            listener.onSuccess();
                        } else {
                            listener.onError(result);
                        }
                    }
                });
            }
        });
    }
}
