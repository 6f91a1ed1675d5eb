/*
 * Declares a callback that receives a file operation's result code and error message.
 */
package app.brand.file;

public interface FileOperationCallback {

    void onResult(int code, String errorMsg);

}
