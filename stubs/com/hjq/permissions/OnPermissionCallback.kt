// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): not served by the
// reachable registries. The two results a request reports.
package com.hjq.permissions

/** Result of [XXPermissions.request]. */
interface OnPermissionCallback {
    /** [allGranted] is true when every requested permission was granted. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** [doNotAskAgain] is true when the system will not show its dialog again. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
