/*
 * A second birthday list adapter that differs from BirthdayAdapter in three ways: its row layout,
 * the brackets it puts around the days-later value, and replaceItems, which swaps the whole list
 * and redraws every row.
 */
package com.ralberex.calendar.ui.tool.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.db.BirthdayEntity
import com.ralberex.calendar.databinding.ItemTabToolBirthdayBinding
import com.ralberex.luckcalendar.R

class TabBirthdayAdapter(
    private val context: Context,
    private val items: ArrayList<BirthdayEntity>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BirthdayHolder
        val item = items[position]
        vh.binding.nameText.text = item.birthdayName
        vh.binding.solarTimeText.text = item.solarTimeFormat
        vh.binding.lunarTimeText.text = item.lunarTimeFormat
        vh.binding.starSignsText.text = item.starSigns
        // For example, a dayLater of 5 shows as 【5】.
        vh.binding.dayLaterText.text = "【${item.dayLater}】"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent, since RecyclerView attaches the view itself.
        return BirthdayHolder(
            ItemTabToolBirthdayBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_tab_tool_birthday, parent, false)
            )
        )
    }

    /** Shows [data] in place of the current rows. */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(data: List<BirthdayEntity>) {
        // Clearing comes first, so data must be a different list from items, or it would be
        // emptied before the copy.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class BirthdayHolder(val binding: ItemTabToolBirthdayBinding) : RecyclerView.ViewHolder(binding.rootFrame)
}
