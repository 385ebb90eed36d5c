// Stand-in for MNImageBrowser's PhotoView (com.maning.imagebrowserlibrary): not served by the
// reachable registries. A full-page image view that keeps the whole image in sight.
package com.maning.imagebrowserlibrary.view.photoview

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class PhotoView(context: Context) : AppCompatImageView(context) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
