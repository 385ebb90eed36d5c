/*
 * Extends the picture library's result callback with granted and denied outcomes.
 */
package permission;

public interface PermissionCallback extends com.luck.picture.lib.permissions.PermissionResultCallback {
    void onDenied();

    void onGranted();
}
