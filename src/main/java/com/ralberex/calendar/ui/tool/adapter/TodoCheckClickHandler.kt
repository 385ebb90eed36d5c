package com.ralberex.calendar.ui.tool.adapter

import android.widget.ImageView
import app.db.TodoEntity

class TodoCheckClickHandler(private val entity: TodoEntity, private val adapter: TodoAdapter) :
    (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        if (!entity.isComplete) {
            adapter.listener?.onItemClick(entity)
        }
    }

}
