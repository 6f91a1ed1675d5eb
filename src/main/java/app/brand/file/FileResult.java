package app.brand.file;

import com.bytedance.bdp.ResultType;

/**
 * Outcome of a file operation, with the exception when the operation threw.
 */
public class FileResult {

    public final ResultType type;
    public Exception exception;

    public FileResult(ResultType type) {
        this.type = type;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
