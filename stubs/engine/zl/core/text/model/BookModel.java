package engine.zl.core.text.model;

/** Stand-in for the reader engine's book model and its read types. */
public class BookModel {
    public static final class ReadType {
        public static final int PLAIN_OFFLINE = 0;
        public static final int ONLINE = 1;
        public static final int ORGANIZED_OFFLINE = 2;
        public static final int ORGANIZED_MIXTURE = 3;
    }
}
