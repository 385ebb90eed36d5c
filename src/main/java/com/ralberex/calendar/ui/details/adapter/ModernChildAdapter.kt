/*
 * Fills one nested list with ModernBean entries. Each row shows the bean's title and content in
 * two text views and colors the title text. ModernAdapter creates a new instance of this adapter
 * for each nested list every time it binds.
 */
package com.ralberex.calendar.ui.details.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ModernBean
import com.ralberex.calendar.databinding.ItemViewModernChildBinding

class ModernChildAdapter(
    private val context: Context,
    private val items: List<ModernBean>
) : RecyclerView.Adapter<ModernChildAdapter.ModernChildHolder>() {

    class ModernChildHolder(val binding: ItemViewModernChildBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModernChildHolder {
        return ModernChildHolder(
            ItemViewModernChildBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ModernChildHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            secondText.text = item.title
            firstText.text = item.content
            // Color.parseColor accepts strings such as "#FF0000", which gives opaque red. It
            // throws IllegalArgumentException on an unrecognised string, so a malformed textColor
            // throws out of onBindViewHolder. Only secondText gets this color.
            val textColor = Color.parseColor(item.textColor)
            secondText.setTextColor(textColor)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
