/*
 * Adapter for BookEntity rows in a tab layout that binds the name and two time strings to each row
 * and lets its owner swap the whole list through replaceItems.
 */
package com.ralberex.calendar.ui.tool.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.db.BookEntity
import com.ralberex.calendar.databinding.ItemTabToolBookBinding
import com.ralberex.luckcalendar.R

/**
 * items is the list the caller passed in, so replaceItems also changes the caller's list.
 */
class TabBookAdapter(context: Context, private val items: ArrayList<BookEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BookHolder
        val item = items[position]
        vh.binding.contentText.setContent(item.bookName)
        vh.binding.timeText.text = item.bookTimeFormat
        // Here the hour-minute string goes into titleText and the formatted time into timeText.
        vh.binding.titleText.text = item.bookTimeHourMinute
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookHolder(
            ItemTabToolBookBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_tab_tool_book, parent, false)
            )
        )
    }

    /** Shows [data] in place of the current rows. */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(data: List<BookEntity>) {
        items.clear()
        items.addAll(data)
        // notifyDataSetChanged rebinds every visible row, which fits a wholesale change of
        // contents; the lint warning about it is suppressed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class BookHolder(val binding: ItemTabToolBookBinding) : RecyclerView.ViewHolder(binding.rootView)
}
