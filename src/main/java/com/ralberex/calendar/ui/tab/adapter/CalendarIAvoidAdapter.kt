/*
 * Declares an adapter whose rows use the ItemCalender2Binding layout, wrapped in AvoidHolder.
 */
package com.ralberex.calendar.ui.tab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralberex.calendar.databinding.ItemCalender2Binding

class CalendarIAvoidAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = (holder as AvoidHolder).let {
        null!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemCalender2Binding.inflate(LayoutInflater.from(null), parent)
        return AvoidHolder(itemBinding)
    }

    override fun getItemCount(): Int = null!!

    /**
     * The holder takes the binding's rootFrame as its item view and keeps no reference to the
     * binding itself.
     */
    class AvoidHolder(binding: ItemCalender2Binding) : RecyclerView.ViewHolder(binding.rootFrame) {

    }
}
