package com.tt.miniapp.jsbridge;

import com.he.jsbinding.JsContext;

/** Stand-in for the mini-app runtime's manager of its JS runtimes: one, made on first use. */
public class JsRuntimeManager {

    public JsContext currentRuntime;

    public synchronized JsContext getCurrentRuntime() {
        if (currentRuntime == null) {
            currentRuntime = new JsContext();
        }
        return currentRuntime;
    }
}
