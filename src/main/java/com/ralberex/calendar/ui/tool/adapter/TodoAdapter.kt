package com.ralberex.calendar.ui.tool.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.db.TodoEntity
import com.ralberex.calendar.databinding.ItemToolTodoBinding
import com.ralberex.luckcalendar.R
import util.ClickUtils
import callback.ItemClickCallback

class TodoAdapter(private val context: Context, private val items: ArrayList<TodoEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The handler reads this when the check is tapped, not at bind time, so setting it after rows
     * are shown still works; while it is null, check taps do nothing.
     */
    var listener: ItemClickCallback? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TodoHolder
        val item = items[position]
        vh.binding.contentText.text = item.todoName
        vh.binding.timeText.text = item.todoTimeFormat
        val checkImage = vh.binding.checkImage
        checkImage.setImageResource(if (item.isComplete) R.drawable.ic_done_check else R.drawable.ic_undone_check)
        // Each bind builds a new handler, which captures the item now shown at this position.
        ClickUtils.setOnClick(checkImage, TodoCheckClickHandler(item, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TodoHolder(ItemToolTodoBinding.inflate(LayoutInflater.from(context), parent))
    }

    // 重新放置待办事宜
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(data: List<TodoEntity>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class TodoHolder(val binding: ItemToolTodoBinding) : RecyclerView.ViewHolder(binding.rootView)
}
