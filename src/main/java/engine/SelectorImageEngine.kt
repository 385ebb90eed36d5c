/*
 * Implements PictureSelector's ImageEngine with Coil's ImageView.load extension. Each load method
 * passes the url straight to Coil, and only the sized variant sets a target size.
 */
package engine

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector's image loading, done with Coil.
 */
class SelectorImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // The size block asks Coil for an image decoded to maxWidth by maxHeight pixels, not one
        // sized from the view.
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    /** Coil has no global pause; requests follow their views' lifecycles. */
    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}
}
