package gallery

import android.widget.ImageView
import coil.load

/**
 * The images of a post for a NineGridView: each path is loaded with Coil.
 */
class GalleryImageAdapter {
    val images: MutableList<String> = ArrayList()

    fun loadImage(view: ImageView, position: Int) {
        view.load(images[position])
    }
}
