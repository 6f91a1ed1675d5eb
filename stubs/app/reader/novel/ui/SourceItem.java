package app.reader.novel.ui;

/** Stand-in for one source a chapter can be read from. */
public class SourceItem {
    public final String name;
    public final String url;

    public SourceItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
