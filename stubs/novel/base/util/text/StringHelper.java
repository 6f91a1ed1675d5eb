package novel.base.util.text;

/** Stand-in for the novel SDK's log text helpers. */
public final class StringHelper {
    public static String concat(String text, int value) {
        return text + value;
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
