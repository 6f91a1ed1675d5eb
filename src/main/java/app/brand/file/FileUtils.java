package app.brand.file;

import java.io.File;
import java.io.IOException;

public final class FileUtils {

    /** Paths of the mini-app's own sandbox start with this; any other path names a file of its code package. */
    public static final String SCHEME = "sandbox://";

    public static boolean isInternalPath(String path) {
        return path != null && path.startsWith(SCHEME);
    }

    /**
     * True when file is directory or lies below it once "." and ".." are resolved.
     */
    public static boolean isInDirectory(File file, File directory) {
        try {
            String dir = directory.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(dir) || path.startsWith(dir + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
