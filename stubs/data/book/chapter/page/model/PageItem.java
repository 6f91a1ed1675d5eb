package data.book.chapter.page.model;

/** Stand-in for the lite reader's page model: one item of the reading list. */
public class PageItem {
    public enum Type { CONTENT, CHAPTER_TITLE, AD, BOOKS_RECOMMEND, UNSHELVE, CHAPTER_TITLE_HAS_FILTER, Failed_Data }

    public Type type;
    public String chapterId;
    public int pageIndex;
    public String content;

    public PageItem(Type type, String chapterId, int pageIndex) {
        this.type = type;
        this.chapterId = chapterId;
        this.pageIndex = pageIndex;
    }
}
