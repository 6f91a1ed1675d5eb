package com.baidu.searchbox.reader.litereader.view;

/** Stand-in for a view callback of LiteReaderView (its outer view). */
public class LiteReaderView$19 {
    public final LiteReaderView this$0;

    public LiteReaderView$19(LiteReaderView view) {
        this.this$0 = view;
    }
}
