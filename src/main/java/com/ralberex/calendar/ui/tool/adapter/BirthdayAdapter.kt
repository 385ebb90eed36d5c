/*
 * Lists birthday records in a RecyclerView, one row per entry of the items list, copying each
 * entity's preformatted strings straight into the row's text views. onCreateViewHolder wraps an
 * inflated row binding in a holder, and onBindViewHolder fills that holder from the item at its
 * position.
 */
package com.ralberex.calendar.ui.tool.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.db.BirthdayEntity
import com.ralberex.calendar.databinding.ItemToolBirthdayBinding
import com.ralberex.calendar.ui.tool.BirthdayActivity

/**
 * items is the caller's own list, not a copy, so changes the caller makes to it show only after
 * the caller notifies this adapter.
 */
class BirthdayAdapter(context: BirthdayActivity, val items: ArrayList<BirthdayEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because this adapter has one view type and only creates BirthdayHolder.
        val vh = holder as BirthdayHolder
        val item = items[position]
        vh.binding.nameText.text = item.birthdayName
        vh.binding.solarTimeText.text = item.solarTimeFormat
        vh.binding.lunarTimeText.text = item.lunarTimeFormat
        vh.binding.starSignsText.text = item.starSigns
        vh.binding.dayLaterText.text = item.dayLater
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BirthdayHolder(ItemToolBirthdayBinding.inflate(LayoutInflater.from(context), parent))
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class BirthdayHolder(val binding: ItemToolBirthdayBinding) : RecyclerView.ViewHolder(binding.rootView)
}
