/*
 * Stand-in for Android-PickerView's CustomListener (not served by the registries here), under the name
 * its implementers use.
 */
package picker

import android.view.View

/** Wires the views of a picker's custom layout once it is inflated. */
interface ViewInitializer {
    fun initViews(contentView: View)
}
