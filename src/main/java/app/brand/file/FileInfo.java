package app.brand.file;

/**
 * What is known of a file of the mini-app: its size in bytes.
 */
public class FileInfo {

    public final long size;

    public FileInfo(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
