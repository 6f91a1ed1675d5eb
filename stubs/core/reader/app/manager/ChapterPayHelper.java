package core.reader.app.manager;

/** Stand-in for the reader's chapter charge rules: pay type 0 is a free chapter, others are charged. */
public final class ChapterPayHelper {
    public static final ChapterPayHelper INSTANCE = new ChapterPayHelper();

    public boolean isPaid(int payType) {
        return payType != 0;
    }

    /** How a chapter is sold. */
    public static class PayInfo {
        public final int payType;

        public PayInfo(int payType) {
            this.payType = payType;
        }
    }
}
