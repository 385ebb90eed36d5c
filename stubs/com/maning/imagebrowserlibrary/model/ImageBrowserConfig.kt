// Stand-in for MNImageBrowser's ImageBrowserConfig (com.maning.imagebrowserlibrary): not served by
// the reachable registries. What the browser shows, set by the caller before it starts.
package com.maning.imagebrowserlibrary.model

import com.maning.imagebrowserlibrary.ImageEngine

/** The images, the one shown first and the engine that loads them. */
class ImageBrowserConfig {
    @JvmField var position = 0
    @JvmField var imageEngine: ImageEngine? = null
    @JvmField var imageUrls: ArrayList<String>? = null
    /** Display mode; kept for the caller, the stand-in has one mode. */
    @JvmField var mode = 0
}
