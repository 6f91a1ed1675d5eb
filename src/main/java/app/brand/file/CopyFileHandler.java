/*
 * Copies one file for a mini app and reports the outcome as a FileResult. Both paths must be
 * non-empty and pass FilePermissionChecker (read on the source, write on the target) before they
 * are resolved. Internal source paths are copied with FileCopier; other paths must resolve inside
 * the checker's base directory and are copied through FileManager. Each branch checks the source,
 * the target's parent directory and the size limit in turn, and turns any copy exception into FAIL
 * with the exception attached.
 */
package app.brand.file;

import android.text.TextUtils;

import com.bytedance.bdp.ResultType;
import com.tt.miniapphost.AppBrandLogger;

import java.io.File;

import app.miniapp.host.HostInstance;
import app.miniapp.host.storage.FileManager;

public final class CopyFileHandler {

    public static final CopyFileHandler INSTANCE = new CopyFileHandler();

    public static final FileResult copyFile(CopyRequest request) {
        String sourcePath = request.sourcePath;
        String targetPath = request.targetPath;
        // TextUtils.isEmpty treats null and "" alike, so a missing path gives PARAM_ERROR before
        // any service lookup.
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath)) {
            return new FileResult(ResultType.PARAM_ERROR);
        }
        /// 鉴权
        HostInstance inst = HostInstance.getInst();
        FilePermissionChecker permissionChecker = inst.getServices().getService(FilePermissionChecker.class);
        if (!permissionChecker.canRead(sourcePath)) {
            return new FileResult(ResultType.READ_PERMISSION_DENIED);
        }
        if (!permissionChecker.canWrite(targetPath)) {
            return new FileResult(ResultType.WRITE_PERMISSION_DENIED);
        }

        // The permission checks run on the raw paths, while the File objects are built from the
        // resolved ones.
        File sourceFile = new File(permissionChecker.resolvePath(sourcePath));
        File targetFile = new File(permissionChecker.resolvePath(targetPath));
        boolean success = true;
        if (FileUtils.isInternalPath(sourcePath)) {
            if (!sourceFile.exists()) {
                return new FileResult(ResultType.NO_SUCH_FILE);
            }
            File targetDir = targetFile.getParentFile();
            if (targetDir == null || !targetDir.exists()) {
                return new FileResult(ResultType.PARENT_FILE_NOT_EXIST);
            }
            // The limit is tested against the on-disk length of the resolved source file.
            if (INSTANCE.isOverSizeLimit(sourceFile.length())) {
                return new FileResult(ResultType.OVER_SIZE);
            }
            try {
                FileCopier.copy(sourceFile, targetFile, false);
            } catch (Exception e) {
                AppBrandLogger.e("CommandCopyFileHandler", e);
                FileResult result = new FileResult(ResultType.FAIL);
                result.setException(e);
                return result;
            }
        } else {
            // A resolved source outside the base directory is reported as NO_SUCH_FILE rather than
            // as a permission error.
            if (!FileUtils.isInDirectory(sourceFile, permissionChecker.getBaseDirectory())) {
                return new FileResult(ResultType.NO_SUCH_FILE);
            }
            FileInfo sourceFileInfo = FileManager.getFileInfo(sourcePath);
            if (sourceFileInfo == null) {
                return new FileResult(ResultType.NO_SUCH_FILE);
            }
            File targetParentFile = targetFile.getParentFile();
            if (targetParentFile == null || !targetParentFile.exists()) {
                return new FileResult(ResultType.PARENT_FILE_NOT_EXIST);
            }
            // In this branch the size comes from FileManager's record, not from the File.
            if (INSTANCE.isOverSizeLimit(sourceFileInfo.getSize())) {
                return new FileResult(ResultType.OVER_SIZE);
            }
            try {
                success = FileManager.copy(sourcePath, targetFile.getParent(), targetFile.getName());
            } catch (Exception e) {
                AppBrandLogger.e("CommandCopyFileHandler", e);
                FileResult result = new FileResult(ResultType.FAIL);
                result.setException(e);
                return result;
            }
        }
        // success can only become false through the FileManager branch; the FileCopier branch
        // signals failure by throwing.
        if (!success) {
            return new FileResult(ResultType.FAIL);
        }
        return new FileResult(ResultType.SUCCESS);
    }

    /**
     * Asks the host's SizeLimitPolicy service on each call and inverts its answer, so true means
     * the size must be rejected.
     */
    public final boolean isOverSizeLimit(long size) {
        HostInstance hostInstance = HostInstance.getInst();
        return !hostInstance.getServices().getService(SizeLimitPolicy.class).isWithinLimit(size);
    }
}
