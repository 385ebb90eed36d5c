// Stand-in for XXPermissions' Permission constants (com.hjq.permissions): the library is published
// only outside the reachable registries. Only the names the app uses.
package com.hjq.permissions

/** Permission names the app requests. */
object Permission {
    const val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
    const val READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES"
}
