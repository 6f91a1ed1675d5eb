package com.he;

import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Helium canvas engine (native, not to be had here): it keeps the surfaces added to it under
 * the ids it hands out.
 */
public class HeliumApp {

    public final Map<Long, SurfaceView> views = new HashMap<>();
    public long nextPtr = 1;

    public synchronized Drawable addView(SurfaceView view) {
        Drawable drawable = new Drawable(nextPtr++);
        views.put(drawable.ptr, view);
        return drawable;
    }

    public synchronized void removeView(Drawable drawable) {
        views.remove(drawable.ptr);
    }
}
