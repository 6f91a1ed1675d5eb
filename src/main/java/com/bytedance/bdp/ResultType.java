package com.bytedance.bdp;

/**
 * Outcome of a file operation, with the reason a failed one reports.
 */
public enum ResultType {
    SUCCESS(""),
    FAIL("fail"),
    PARAM_ERROR("invalid params"),
    READ_PERMISSION_DENIED("permission denied, read"),
    WRITE_PERMISSION_DENIED("permission denied, write"),
    NO_SUCH_FILE("no such file or directory"),
    PARENT_FILE_NOT_EXIST("parent directory does not exist"),
    OVER_SIZE("the maximum size of the file storage is exceeded"),
    ALREADY_EXISTS("file already exists"),
    NOT_DIRECTORY("not a directory"),
    IS_DIRECTORY("illegal operation on a directory"),
    DIRECTORY_NOT_EMPTY("directory not empty");

    public final String message;

    ResultType(String message) {
        this.message = message;
    }
}
