package reader.core.lib.pay.model;

/** Stand-in for a multi-chapter product of the novel store. */
public class MultiBuyInfo {
    public int chapterCount;
}
