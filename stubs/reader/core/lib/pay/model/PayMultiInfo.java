package reader.core.lib.pay.model;

/** Stand-in for the sale terms of a chapter: its id, whether it can be borrowed (1) and the option picked. */
public class PayMultiInfo {
    public int chapterId;
    public int borrowStatus;
    public int selection;
}
