package adsdk.core.novel.data.voice.model.book;

/** Stand-in for a book the read-aloud panel recommends: its name and cover. */
public class AdBookInfo {
    public String bookName;
    public String coverUrl;
}
