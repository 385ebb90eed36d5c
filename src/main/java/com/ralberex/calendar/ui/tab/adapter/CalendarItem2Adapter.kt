/*
 * Shows strings one per row and passes the string of a tapped row to itemClickListener. updateData
 * edits the same list object that was given to the constructor, which the caller also holds.
 */
package com.ralberex.calendar.ui.tab.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.ItemClickCallback
import com.ralberex.calendar.databinding.ItemCalender2Binding
import util.click

class CalendarItem2Adapter(val context: Context, val items: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read when a tap happens, so setting it after rows are bound still takes effect;
     * while it is null, taps do nothing.
     */
    var itemClickListener: ItemClickCallback? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as LuckyHolder).let {
        val data = items[position]
        it.binding.luckyText.text = data
        // The handler is set again on every bind so that a recycled row reports its current
        // string, not the one it showed before.
        it.binding.rootFrame.click { itemClickListener?.onItemClick(data) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemCalender2Binding.inflate(LayoutInflater.from(context), parent)
        return LuckyHolder(itemBinding)
    }

    override fun getItemCount() = items.size

    /** Replaces the items with [list] and redraws. */
    fun updateData(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class LuckyHolder(val binding: ItemCalender2Binding) : RecyclerView.ViewHolder(binding.rootFrame)
}
