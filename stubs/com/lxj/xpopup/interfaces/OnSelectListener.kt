/*
 * Stand-in for XPopup's OnSelectListener (com.lxj:xpopup; not served by the registries).
 */
package com.lxj.xpopup.interfaces

/** Gets the item chosen in a list popup. */
fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}
