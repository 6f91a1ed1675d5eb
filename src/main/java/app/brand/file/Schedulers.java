package app.brand.file;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Schedulers {

    public static final Executor IO = Executors.newCachedThreadPool();

    public static final Executor MAIN = new Executor() {
        @Override
        public void execute(Runnable command) {
            ThreadUtil.runOnUiThread(command);
        }
    };

    public static Executor ioScheduler() {
        return IO;
    }

    public static Executor mainScheduler() {
        return MAIN;
    }
}
