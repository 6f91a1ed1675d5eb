package org.geometerplus.zlibrary.core.library;

/** Stand-in for the reader engine's library singleton and its screen orientation option. */
public abstract class ZLibrary {
    private static ZLibrary instance;
    public final Option orientationOption = new Option("portrait");

    protected ZLibrary() {
        instance = this;
    }

    public static ZLibrary Instance() {
        return instance;
    }

    public Option getOrientationOption() {
        return orientationOption;
    }

    public static class Option {
        public String value;

        public Option(String value) {
            this.value = value;
        }

        public String 눼() {
            return value;
        }
    }
}
