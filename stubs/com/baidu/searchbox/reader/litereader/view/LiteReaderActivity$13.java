package com.baidu.searchbox.reader.litereader.view;

/** Stand-in for a menu selection callback of LiteReaderActivity (its outer activity). */
public class LiteReaderActivity$13 {
    public final LiteReaderActivity this$0;

    public LiteReaderActivity$13(LiteReaderActivity activity) {
        this.this$0 = activity;
    }
}
