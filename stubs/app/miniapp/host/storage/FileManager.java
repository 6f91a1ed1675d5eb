package app.miniapp.host.storage;

import java.io.File;
import java.io.IOException;

import app.brand.file.FileCopier;
import app.brand.file.FileInfo;
import app.brand.file.FilePermissionChecker;
import app.miniapp.host.HostInstance;
import app.miniapp.host.util.FileBytesLoader;

/**
 * Stand-in for the mini-app runtime's file manager: it reads the files a mini-app names (its code package and
 * its sandbox) where the host's FilePermissionChecker puts them.
 */
public final class FileManager {

    public static File file(String path) {
        return new File(HostInstance.getInst().getServices().getService(FilePermissionChecker.class).resolvePath(path));
    }

    public static FileInfo getFileInfo(String path) {
        File file = file(path);
        return file.isFile() ? new FileInfo(file.length()) : null;
    }

    public static boolean copy(String path, String targetDirectory, String targetName) throws IOException {
        File source = file(path);
        if (!source.isFile()) {
            return false;
        }
        FileCopier.copy(source, new File(targetDirectory, targetName), false);
        return true;
    }

    public static byte[] readBytes(String path) {
        return FileBytesLoader.loadBytes(file(path).getPath());
    }
}
