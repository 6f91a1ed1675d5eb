package novel.sdk.core.reader.holder;

/** Stand-in for the novel SDK's holder of the open reader model. */
public final class ReaderHolder {
    public static Object instance;
}
