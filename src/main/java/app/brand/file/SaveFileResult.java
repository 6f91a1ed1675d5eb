/*
 * A FileResult for save operations that adds the saved file path and a temporary file path. The
 * saved path can be set through the constructor, the temporary path only through its setter, and
 * both are read through getters.
 */
package app.brand.file;

import com.bytedance.bdp.ResultType;

public final class SaveFileResult extends FileResult {

    public String savedFilePath;
    public String tempFilePath;

    public SaveFileResult(ResultType type) {
        super(type);
    }

    public SaveFileResult(ResultType type, String savedFilePath) {
        this(type);
        this.savedFilePath = savedFilePath;
    }

    public final void setTempFilePath(String tempFilePath) {
        this.tempFilePath = tempFilePath;
    }

    public final String getTempFilePath() {
        return this.tempFilePath;
    }

    public String toString() {
        // The label reads SaveFileEntity.Result and leaves out tempFilePath, so logs show only the
        // type and the saved path.
        return "SaveFileEntity.Result(type=" + type + ", savedFilePath='" + savedFilePath + "')";
    }

    public final String getSavedFilePath() {
        return savedFilePath;
    }
}
