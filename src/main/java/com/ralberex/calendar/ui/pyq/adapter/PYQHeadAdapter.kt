/*
 * Shows avatar drawable resource IDs, one card per entry, loading each into the card's image with
 * Coil. Holders are built from item_pyq_head by finding iv_pyq_head and wrapping it, together with
 * the CardView root, in ItemPyqHeadBinding. A missing iv_pyq_head view throws NullPointerException
 * naming that ID.
 */
package com.ralberex.calendar.ui.pyq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.load
import com.ralberex.calendar.databinding.ItemPyqHeadBinding
import com.ralberex.luckcalendar.R

class PYQHeadAdapter(
    private val context: Context, private val images: ArrayList<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PYQHolder(val binding: ItemPyqHeadBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageRes = images[position]
        holder as PYQHolder
        /**
         * The Int is passed to Coil as a drawable resource ID.
         */
        holder.binding.avatarImage.load(imageRes)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.item_pyq_head, parent, false
        )
        val imageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_pyq_head)
        imageView?.let {
            // The layout root must be a CardView, or this cast throws ClassCastException.
            val binding = ItemPyqHeadBinding(rootView as CardView, imageView)
            // Because let is inline, this return leaves onCreateViewHolder and skips the throw
            // below.
            return PYQHolder(binding)
        }
        val missingId = rootView.resources.getResourceName(R.id.iv_pyq_head)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
