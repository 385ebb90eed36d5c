package permission;

/**
 * Outcome of a permission request: exactly one method reports the result.
 */
public interface PermissionCallback {
    void onDenied();

    void onGranted();
}
