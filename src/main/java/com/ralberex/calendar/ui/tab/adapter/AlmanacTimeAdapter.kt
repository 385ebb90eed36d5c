/*
 * Renders a list of TimeAvoidData as single-line text rows. The row flagged as the current time is
 * drawn in red and every other row in dark grey. onCreateViewHolder inflates each row and keeps
 * its binding in a TimeHolder, and onBindViewHolder fills that holder from almanacList by
 * position.
 */
package com.ralberex.calendar.ui.tab.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralberex.calendar.databinding.ItemCalenderAlmanacBinding
import com.ralberex.luckcalendar.R
import app.model.TimeAvoidData

class AlmanacTimeAdapter(val context: Context, val almanacList: ArrayList<TimeAvoidData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as TimeHolder).let {
        val almanacItem = almanacList[position]
        // The three fields are joined with no separator between them.
        it.binding.firstText.text = "${almanacItem.tianZhi}${almanacItem.time}${almanacItem.jiXiong}"
        // Comparing with true treats a null isCurrentTime the same as false, so such rows get the
        // layout's colour back (a recycled row may have been the current one).
        if (almanacItem.isCurrentTime == true) {
            it.binding.firstText.setTextColor(Color.parseColor("#CE2C1F"))
        } else {
            it.binding.firstText.setTextColor(Color.parseColor("#333333"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemBinding = ItemCalenderAlmanacBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_calender_almanac, parent, false))
        return TimeHolder(itemBinding)
    }

    override fun getItemCount() = almanacList.size

    class TimeHolder(val binding: ItemCalenderAlmanacBinding) : RecyclerView.ViewHolder(binding.firstText)
}
