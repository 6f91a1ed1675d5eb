package app.reader.novel.ui.core;

import core.reader.engine.application.base.ReaderApplication;

/** Stand-in for the reader's holder of the session being read. */
public final class ReaderModelHolder {
    public static ReaderApplication model;
}
