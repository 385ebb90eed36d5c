/*
 * Toggles one path in the adapter's selection, capped at nine, then reports whether every image is
 * selected and redraws only that item.
 */
package com.ralberex.calendar.ui.pyq.adapter

import android.widget.ImageView
import toast.ToastUtil

//选择图片和取消
class ImageSelectToggleAction(
    private val adapter: ImageSelectorAdapter,
    private val path: String,
    private val position: Int,
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        if (adapter.selectedImages.contains(path)) {
            adapter.selectedImages.remove(path)
        } else {
            // When nine are already selected, adding shows a toast and leaves the list unchanged;
            // removing is never blocked.
            if (adapter.selectedImages.size >= 9) {
                ToastUtil.show("最多只能选择9张图片~")
            } else {
                adapter.selectedImages.add(path)
            }
        }
        adapter.listener?.onAllSelectedChanged(adapter.selectedImages.size == adapter.images.size)
        // 更新单个item
        adapter.notifyItemChanged(position)
    }
}
