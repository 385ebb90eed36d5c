// Stand-in for XXPermissions (com.hjq.permissions): not served by the reachable registries. Checks
// with the platform, requests through the activity's result registry, and opens the app's settings
// page; only the members the app calls.
package com.hjq.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Builds one permission request for [activity]. */
class XXPermissions private constructor(private val activity: FragmentActivity) {
    private val permissions = ArrayList<String>()

    fun permission(permission: String): XXPermissions {
        permissions.add(permission)
        return this
    }

    /** Asks for the permissions not yet granted and reports the outcome to [callback]. */
    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filter { !isGranted(activity, it) }
        if (missing.isEmpty()) {
            callback.onGranted(ArrayList(permissions), true)
            return
        }
        val registry = activity.activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register("XXPermissions#" + System.nanoTime(),
            ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val granted = permissions.filter { result[it] == true || isGranted(activity, it) }
            val denied = permissions.filter { it !in granted }
            if (granted.isNotEmpty()) callback.onGranted(ArrayList(granted), denied.isEmpty())
            if (denied.isNotEmpty()) {
                // Denied without a rationale to show: the system dialog will not come back.
                val never = denied.any { !activity.shouldShowRequestPermissionRationale(it) }
                callback.onDenied(ArrayList(denied), never)
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity) = XXPermissions(activity)

        /** Storage writes grant nothing from Android 13 on, so that permission counts as held there. */
        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean {
            if (permission == Permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= 33) return true
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        /** Opens the app's system settings page, where a permanently denied permission can be turned on. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permission: String) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null))
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
