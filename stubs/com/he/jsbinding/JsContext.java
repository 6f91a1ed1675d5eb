package com.he.jsbinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the mini-app runtime's JS context: the engine is not to be had, its JS thread is one thread
 * that runs the callbacks handed to it in turn.
 */
public class JsContext {

    public interface ScopeCallback {

        void run(JsContext context);
    }

    public final ExecutorService jsThread = Executors.newSingleThreadExecutor();

    /**
     * The two options are off in every call here.
     */
    public void executeInJsThread(final ScopeCallback callback, boolean option1, boolean option2) {
        jsThread.execute(new Runnable() {
            @Override
            public void run() {
                callback.run(JsContext.this);
            }
        });
    }
}
