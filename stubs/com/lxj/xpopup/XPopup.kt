/*
 * Stand-in for XPopup (com.lxj:xpopup; not served by the registries): the builder with the settings the
 * app uses, building a list popup attached under a view.
 */
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class XPopup {
    /** Collects a popup's settings. */
    class Builder(private val context: Context) {
        private var anchor: View? = null
        private var shadowBg = true
        private var width = 0

        /** The view the popup is attached under. */
        fun atView(view: View) = apply { anchor = view }

        /** Whether the screen behind the popup is dimmed. */
        fun hasShadowBg(hasShadowBg: Boolean) = apply { shadowBg = hasShadowBg }

        /** The popup's width in pixels (0: as wide as its items). */
        fun popupWidth(width: Int) = apply { this.width = width }

        /** A list of [data] under the anchor; a tap on an item closes it and tells [selectListener]. */
        fun asAttachList(data: Array<String>, iconIds: IntArray, selectListener: OnSelectListener) =
            AttachListPopupView(context, anchor!!, shadowBg, width, data, selectListener)
    }
}
