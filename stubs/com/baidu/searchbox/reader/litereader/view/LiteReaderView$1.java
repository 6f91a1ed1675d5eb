package com.baidu.searchbox.reader.litereader.view;

/** Stand-in for the deferred scroll of LiteReaderView (its outer view and the position). */
public class LiteReaderView$1 {
    public final LiteReaderView this$0;
    public final int val$뒈;

    public LiteReaderView$1(LiteReaderView view, int position) {
        this.this$0 = view;
        this.val$뒈 = position;
    }
}
