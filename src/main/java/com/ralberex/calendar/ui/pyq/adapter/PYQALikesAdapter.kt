/*
 * Shows picture paths plus a trailing add tile while there is room for more. getItemCount adds one
 * slot when data has fewer than maxCount entries, getItemViewType marks that last slot as the add
 * type, and onCreateViewHolder inflates item_child_add or item_child_image to match. Each bind
 * hands this adapter and the position to the click listeners, which report through listener.
 */
package com.ralberex.calendar.ui.pyq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ralberex.luckcalendar.R
import handlers.AddClickListener
import handlers.PicClickListener
import listener.DeleteClickListener

class PYQALikesAdapter(
    val data: ArrayList<String>, private val maxCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These two values are the only view types the adapter produces.
     */
    private val addViewType = 1
    private val picViewType = 2

    var listener: OnPicActionListener? = null

    inner class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_img)
        val deleteButton: ImageView = itemView.findViewById(R.id.iv_del)
    }

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val clickListener: View.OnClickListener
        val clickView: View
        if (holder is AddViewHolder) {
            // On the add tile the whole item is clickable.
            clickView = holder.itemView
            clickListener = AddClickListener(this, position)
        } else {
            // Every type other than addViewType gets a PicViewHolder, so this cast holds.
            holder as PicViewHolder
            val imageUrl = data[position]
            holder.image.load(imageUrl)
            // On a picture, tapping the image opens it and tapping the delete button removes it.
            holder.image.setOnClickListener(PicClickListener(this, position))
            clickListener = DeleteClickListener(this, position)
            clickView = holder.deleteButton
        }

        clickView.setOnClickListener(clickListener)
    }

    override fun getItemCount(): Int {
        //如果整体列表图片小于最大可放数，就多加一位数
        return if (data.size < maxCount) data.size + 1 else data.size
    }

    override fun getItemViewType(position: Int): Int {
        // With maxCount 9 and three paths, itemCount is 4, so position 3 is the add tile and
        // positions 0 to 2 are pictures.
        return if ((data.size != maxCount) && (position + 1 == itemCount)) addViewType
        else picViewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == addViewType) {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_child_add, parent, false
            )
            holder = AddViewHolder(rootView)
        } else {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_child_image, parent, false
            )
            holder = PicViewHolder(rootView)
        }
        return holder
    }

    /**
     * The add, delete and picture listeners call back through these methods.
     */
    interface OnPicActionListener {
        fun onAddClick()

        fun onPicDelete()

        fun onPicClick(position: Int)
    }
}
