package com.baidu.searchbox.reader.litereader.view;

/** Stand-in for a menu selection callback of LiteReaderActivity (its outer activity). */
public class LiteReaderActivity$12 {
    public final LiteReaderActivity this$0;

    public LiteReaderActivity$12(LiteReaderActivity activity) {
        this.this$0 = activity;
    }
}
