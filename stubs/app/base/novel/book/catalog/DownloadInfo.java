package app.base.novel.book.catalog;

/**
 * Stand-in for the novel SDK's chapter download info of a book.
 */
public class DownloadInfo implements java.io.Serializable {
    public String title;
    public int chapterCount;
    public Extra extra;

    public static class Extra implements java.io.Serializable {
        public Object data;
    }
}
