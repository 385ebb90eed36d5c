package com.ralberex.calendar.ui.tool

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.databinding.ActivityTodoBinding
import com.ralberex.calendar.ui.tool.adapter.TodoAdapter
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import handler.TodoAddOpenClick
import handler.TodoCloseClick
import handler.TodoFinishedListObserver
import handler.TodoItemCheckListener
import handler.TodoListObserver
import util.ClickUtils

class TodoActivity : BaseBindingActivity<ActivityTodoBinding>(ActivityTodoBinding::inflate) {
	
	companion object {
		const val DEFAULT_ID: Int = 0
	}
	
	val viewModel: ToolViewModel by viewModels()
	/**
	 * Both adapters start with an empty list and are created on first access in onCreate.
	 */
	val undoneAdapter: TodoAdapter by lazy {
		TodoAdapter(this@TodoActivity, ArrayList())
	}
	val doneAdapter: TodoAdapter by lazy {
		TodoAdapter(this@TodoActivity, ArrayList())
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ImmersionBar.with(this).apply {
			d(true)
			k(R.color.color_CE2C1F)
			l(false)
			f()
		}
		ClickUtils.setOnClick(binding.ivBack, TodoCloseClick(this))
		ClickUtils.setOnClick(binding.ivAddTodo, TodoAddOpenClick(this))
		// 初始化RecyclerView
		binding.rvUndoneBook.layoutManager = LinearLayoutManager(this).apply {
			orientation = RecyclerView.VERTICAL
		}
		binding.rvUndoneBook.adapter = undoneAdapter
		
		binding.rvDoneBook.layoutManager = LinearLayoutManager(this).apply {
			orientation = RecyclerView.VERTICAL
		}
		binding.rvDoneBook.adapter = doneAdapter
		// 待办适配器
		undoneAdapter.todoItemCheckListener = TodoItemCheckListener(this)
		// 观察待办列表
		viewModel.todoListLiveData.observe(this, Observer(TodoListObserver(this)))
		// 观察待办完成列表
		viewModel.completedListLiveData.observe(this, Observer(TodoFinishedListObserver(this)))
	}
	
	override fun onResume() {
		super.onResume()
		// Both lists are reloaded on every resume, not only in onCreate, so items saved on another
		// screen show up on return.
		viewModel.loadToolTodoList(needFinished = false)
		viewModel.loadToolTodoList(needFinished = true)
	}
}
