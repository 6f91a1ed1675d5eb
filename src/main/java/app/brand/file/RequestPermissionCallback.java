/*
 * Declares a single callback that is handed a permission request's request code to validate.
 */
package app.brand.file;

public interface RequestPermissionCallback {

    void validateRequestPermissionsRequestCode(int requestCode);

}
