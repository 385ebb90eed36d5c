package handlers

/**
 * Makes the empty list of selected image paths.
 */
object SelectedImagesFactory : () -> ArrayList<String> {
    override fun invoke() = ArrayList<String>()
}
