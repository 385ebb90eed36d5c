/*
 * Shows LuckyDayInfo entries as rows in a RecyclerView. Each row is inflated from a view binding
 * and filled from one entry. A tap on a row is passed to the optional clickListener along with
 * that row's entry.
 */
package com.ralberex.calendar.ui.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralberex.calendar.bean.LuckyDayInfo
import com.ralberex.calendar.databinding.ItemCalenderLuckyDayBinding
import com.ralberex.calendar.ui.details.LuckyDayActivity
import util.click
import callback.ItemClickCallback

class CalendarLuckyDayAdapter(
    context: LuckyDayActivity,
    val luckyDays: ArrayList<LuckyDayInfo>
) : RecyclerView.Adapter<CalendarLuckyDayAdapter.LuckyDayHolder>() {

    /**
     * The activity passed in is kept only as a Context, which supplies the LayoutInflater when
     * rows are created.
     */
    private val context: Context = context

    /**
     * The listener is read when a tap happens rather than at bind time, so setting or clearing it
     * after rows are bound still takes effect. While it is null, taps do nothing.
     */
    var clickListener: ItemClickCallback? = null

    class LuckyDayHolder(val binding: ItemCalenderLuckyDayBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuckyDayHolder {
        return LuckyDayHolder(
            ItemCalenderLuckyDayBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LuckyDayHolder, position: Int) {
        val item = luckyDays[position]
        // Every text field is set on each bind because holders are reused and would otherwise keep
        // showing the previous entry's values.
        holder.binding.apply {
            soonText.text = item.differenceDay
            dateText.text = "${item.lunarCalendar} 周${item.week}"
            lunarText.text = item.lunarBranch
            dutyText.text = "值神：${item.dutyGod} 建除十二神：${item.dutyStar}"
            constellationText.text =  "二十八星宿：${item.constellation}"
            // 点击事件
            rootLayout.click {
                clickListener?.onItemClick(item)
            }
        }
    }


    /**
     * The count reads luckyDays, which is the same list object the caller passed in. Changes to
     * that list only appear after a notify call on the adapter.
     */
    override fun getItemCount(): Int {
        return luckyDays.size
    }
}
