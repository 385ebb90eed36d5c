/*
 * Shows BookEntity records as RecyclerView rows: each bind passes the name through the content
 * view's setContent and puts the two time strings into plain text views.
 */
package com.ralberex.calendar.ui.tool.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.db.BookEntity
import com.ralberex.calendar.databinding.ItemToolBookBinding
import com.ralberex.calendar.ui.tool.BookActivity

/**
 * Row count and binding both read items directly, so the caller must notify the adapter after
 * changing this list, or a position can point past its end.
 */
class BookAdapter(context: BookActivity, val items: ArrayList<BookEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter creates only BookHolder, so this cast always matches.
        val vh = holder as BookHolder
        val item = items[position]
        vh.binding.contentText.setContent(item.bookName)
        vh.binding.moonDayText.text = item.bookTimeFormat
        vh.binding.hourMinuteText.text = item.bookTimeHourMinute
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookHolder(ItemToolBookBinding.inflate(LayoutInflater.from(context), parent))
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class BookHolder(val binding: ItemToolBookBinding) : RecyclerView.ViewHolder(binding.rootView)
}
