package app.brand.file;

/**
 * Source and target of a copy, as mini-app paths.
 */
public class CopyRequest {

    public final String sourcePath;
    public final String targetPath;

    public CopyRequest(String sourcePath, String targetPath) {
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }
}
