package com.baidu.searchbox.reader.view;

/** Stand-in for the rows of the reader's source menu. */
public class ChangeSrcAdapter {
    public static class Item {
        public String name;
        public String url;
    }
}
