/*
 * Receivers get the tapped item untyped and must cast it themselves.
 */
package callback

/**
 * 列表项点击回调，参数为被点击的数据项。
 */
interface ItemClickCallback {
    fun onItemClick(itemData: Any)
}
