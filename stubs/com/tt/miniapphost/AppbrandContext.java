package com.tt.miniapphost;

import android.content.Context;

/** Stand-in for the mini-app runtime's global context: the application and the mini-app activity in front. */
public class AppbrandContext {

    public static final AppbrandContext INSTANCE = new AppbrandContext();

    public Context applicationContext;
    public MiniappHostBase currentActivity;

    public static AppbrandContext getInst() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public MiniappHostBase getCurrentActivity() {
        return currentActivity;
    }
}
