/*
 * Stand-in for Android-PickerView's CustomListener (not served by the registries here).
 */
package com.bigkoo.pickerview.listener

import android.view.View

/** Wires the views of a picker's custom layout once it is inflated. */
interface CustomListener {
    fun customLayout(contentView: View)
}
