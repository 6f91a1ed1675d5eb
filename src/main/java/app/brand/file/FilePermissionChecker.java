package app.brand.file;

import java.io.File;

/**
 * Maps the paths a mini-app names to files in its sandbox folder and says which it may read or write:
 * "sandbox://user/..." is its own data (read and write), the rest of "sandbox://..." (such as temp/) is read
 * only, and any other path is a file of its code package (read only) below the base directory.
 */
public class FilePermissionChecker {

    public final File root;

    public FilePermissionChecker(File root) {
        this.root = root;
    }

    public boolean canRead(String path) {
        return FileUtils.isInDirectory(new File(resolvePath(path)), FileUtils.isInternalPath(path) ? root : getBaseDirectory());
    }

    public boolean canWrite(String path) {
        return FileUtils.isInternalPath(path)
                && FileUtils.isInDirectory(new File(resolvePath(path)), new File(root, "user"));
    }

    public String resolvePath(String path) {
        if (FileUtils.isInternalPath(path)) {
            return new File(root, path.substring(FileUtils.SCHEME.length())).getPath();
        }
        return new File(getBaseDirectory(), path).getPath();
    }

    /**
     * The folder of the code package.
     */
    public File getBaseDirectory() {
        return new File(root, "pkg");
    }
}
