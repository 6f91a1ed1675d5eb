package com.baidu.searchbox.reader.litereader.view;

import java.util.List;

/** Stand-in for the menu selection task of LiteReaderActivity: its activity and the selection. */
public class LiteReaderActivity$5 {
    public final LiteReaderActivity this$0;
    public final List<String> val$궤;

    public LiteReaderActivity$5(LiteReaderActivity activity, List<String> selection) {
        this.this$0 = activity;
        this.val$궤 = selection;
    }
}
