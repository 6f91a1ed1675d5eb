package app.brand.file;

/**
 * The largest file a mini-app may put in its sandbox.
 */
public class SizeLimitPolicy {

    public final long maxBytes;

    public SizeLimitPolicy(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public boolean isWithinLimit(long size) {
        return size <= maxBytes;
    }
}
