package com.ralberex.calendar.ui.tab.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralberex.calendar.databinding.ItemToolBirthdayBinding
import com.ralberex.calendar.databinding.ItemToolBookBinding
import com.ralberex.calendar.databinding.ItemToolTodoBinding
import app.db.BirthdayEntity
import app.db.BookEntity
import app.db.TodoEntity
import app.db.ToolEntity

class ToolTypeAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ToolEntity>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookHolder) {
            // For example, an item whose getType is 1 gets view type 1 and a BirthdayHolder, and
            // is cast to BirthdayEntity. If getType and the entity's class disagree, this cast
            // throws ClassCastException.
            val data = items[position] as BookEntity
            holder.binding.contentText.text = data.bookName
        } else if (holder is BirthdayHolder) {
            val data = items[position] as BirthdayEntity
            holder.binding.nameText.text = data.birthdayName
        } else if (holder is TodoHolder) {
            val data = items[position] as TodoEntity
            holder.binding.contentText.text = data.todoName
        }
    }

    override fun getItemCount() = items.size

    // 0 = book, 1 = birthday, anything else = todo
    override fun getItemViewType(position: Int) = when (items[position].getType()) {
        0 -> 0
        1 -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BookHolder(ItemToolBookBinding.inflate(LayoutInflater.from(parent.context), parent))
            1 -> BirthdayHolder(ItemToolBirthdayBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> TodoHolder(ItemToolTodoBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    class BookHolder(val binding: ItemToolBookBinding) : RecyclerView.ViewHolder(binding.rootView)

    class BirthdayHolder(val binding: ItemToolBirthdayBinding) : RecyclerView.ViewHolder(binding.rootView)

    class TodoHolder(val binding: ItemToolTodoBinding) : RecyclerView.ViewHolder(binding.rootView)
}
