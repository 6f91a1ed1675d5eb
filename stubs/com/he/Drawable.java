package com.he;

/** Stand-in for the Helium canvas engine's handle of a drawable surface: ptr is its id in the engine. */
public class Drawable {

    public final long ptr;

    public Drawable(long ptr) {
        this.ptr = ptr;
    }
}
