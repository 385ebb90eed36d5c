// Stand-in for MNImageBrowser's ImageEngine (com.maning.imagebrowserlibrary): the library is
// published only outside the reachable registries. The app's engine puts one image into a page.
package com.maning.imagebrowserlibrary

import com.maning.imagebrowserlibrary.view.photoview.PhotoView

/** Loads [url] into [view] for the browser. */
interface ImageEngine {
    fun loadImage(context: MNImageBrowserActivity, url: String, view: PhotoView)
}
