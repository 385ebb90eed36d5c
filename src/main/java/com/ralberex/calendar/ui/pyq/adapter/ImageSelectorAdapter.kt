/*
 * Shows a grid of image paths and tracks which ones are selected. Each bind loads the image with
 * Coil and shows the selected or default icon, depending on whether selectedImages contains the
 * path. The icon toggles selection through ImageSelectToggleAction, which edits selectedImages and
 * rebinds that item. A tap on the whole item forwards its position to listener. View holders are
 * assembled by hand from item_image_selector, and creation throws if either image view is missing.
 */
package com.ralberex.calendar.ui.pyq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.load
import com.ralberex.calendar.databinding.ItemImageSelectorBinding
import com.ralberex.calendar.ui.pyq.ImageSelectorActivity
import com.ralberex.calendar.widget.RoundSquareCornerRelativeLayout
import com.ralberex.luckcalendar.R
import util.ClickUtils
import handlers.SelectedImagesFactory

class ImageSelectorAdapter(
    context: ImageSelectorActivity,
    @JvmField val images: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 选中的图片文件，点击选择图标后更新
    val selectedImages: ArrayList<String> by lazy(SelectedImagesFactory)
    /**
     * Assigned in init from the activity passed to the constructor and used only to inflate item
     * layouts.
     */
    private val context: Context
    /**
     * Optional; while it is null, item taps and selection changes are not reported.
     */
    var listener: SelectionListener? = null

    init {
        this.context = context
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imagePath = images[position]
        val imageHolder = holder as ImageHolder
        imageHolder.binding.firstImage.load(imagePath)

        //根据imagePath是否已选中显示选中图标
        var selectIcon = R.drawable.ic_select_file_default
        // The icon is reset on every bind, so a recycled view never keeps the previous item's
        // selected state.
        if (selectedImages.contains(imagePath)) {
            selectIcon = R.drawable.ic_select_file_active
        }
        imageHolder.binding.secondImage.setImageResource(selectIcon)

        // Both actions capture the position at this bind, so they report the index the item had
        // when it was last bound.
        ClickUtils.setOnClick(
            imageHolder.binding.secondImage,
            ImageSelectToggleAction(this, imagePath, position)
        )
        ClickUtils.setOnClick(
            imageHolder.binding.rootView,
            ImageItemClickAction(
                this,
                position
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.item_image_selector, parent, false
        )
        // The outer throw fires when iv_cache_image is missing and the inner throw fires when
        // iv_select_status is missing; each names the missing ID.
        val imageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_cache_image)
        imageView?.let {
            val selectView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_select_status)
            selectView?.let { selectImageView ->
                val binding = ItemImageSelectorBinding(
                    rootView as RoundSquareCornerRelativeLayout,
                    imageView, selectImageView
                )
                // Because let is inline, this return exits onCreateViewHolder itself and skips
                // both throws.
                return ImageHolder(binding)
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        R.id.iv_select_status
                    )
                )
            )
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(R.id.iv_cache_image)
            )
        )
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Fed by the item actions: onItemClick receives the tapped position and onAllSelectedChanged
     * fires after every toggle.
     */
    interface SelectionListener {
        fun onItemClick(position: Int)

        fun onAllSelectedChanged(allSelected: Boolean)
    }

    class ImageHolder(val binding: ItemImageSelectorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
