package app.compat.android

import app.compat.throwable.SuppressionHelper

/**
 * Calls {@code Throwable.addSuppressed} directly unless the Android SDK level, read reflectively from
 * {@code android.os.Build.VERSION.SDK_INT}, is known and below 19; then falls back to the reflective lookup.
 */
open class AndroidSuppressionHelper : SuppressionHelper() {
  override fun addSuppressed(cause: Throwable, exception: Throwable) {
    val sdkInt = SdkVersionHolder.sdkInt
    // An unknown level, such as off Android or an unreadable field, is treated as new enough for
    // the direct call.
    if (sdkInt == null || sdkInt >= 19) {
      cause.addSuppressed(exception)
    } else {
      super.addSuppressed(cause, exception)
    }
  }

  object SdkVersionHolder {
    /**
     * Read once; a failed lookup or a non-Int, zero or negative value all become null.
     */
    val sdkInt: Int? = try {
      Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
      null
    }.takeIf { it != null && it > 0 }
  }
}
