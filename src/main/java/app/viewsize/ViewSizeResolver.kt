package app.viewsize

import android.view.View
import androidx.appcompat.widget.o_2
import coil.size.Size
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : app.viewsize.ViewSizeResolver<T> {

    override suspend fun size(): Size {
        var cSize = o_2.a(this)
        if (cSize == null) {
            // No size is known yet, so suspend until the pre-draw listener supplies one.
            cSize = suspendCancellableCoroutine { continuation ->
                val viewTreeObserver = view.viewTreeObserver
                val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
                viewTreeObserver.addOnPreDrawListener(preDrawListener)

                continuation.invokeOnCancellation {
                    // The captured observer may no longer be alive, and removing from a dead one
                    // throws, so fall back to the view's current observer.
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                    } else {
                        view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                    }
                }
            }
        }
        return cSize!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeResolver<*> && view == other.view && subtractPadding == other.subtractPadding
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode(): Int = view.hashCode() * 31 + subtractPadding.hashCode()
}
