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
import app.tool.callback.TodoAddOpenClick
import app.tool.callback.TodoCloseClick
import app.tool.callback.TodoFinishedListObserver
import app.tool.callback.TodoItemCheckListener
import app.tool.callback.TodoListObserver
import util.ClickUtils

class TodoActivity : BaseBindingActivity<ActivityTodoBinding>(ActivityTodoBinding::inflate) {
	
	companion object {
		const val DEFAULT_ID: Int = 0
	}
	
	val viewModel: ToolViewModel by viewModels()
	/**
	 * Both adapters start with an empty list and are created lazily, on their first access in
	 * onCreate.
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
			fitsSystemWindows(true)
			statusBarColor(R.color.color_CE2C1F)
			statusBarDarkFont(false)
			init()
		}
		ClickUtils.setOnClick(binding.backImage, TodoCloseClick(this))
		ClickUtils.setOnClick(binding.addImage, TodoAddOpenClick(this))
		// 初始化RecyclerView
		binding.firstListView.layoutManager = LinearLayoutManager(this).apply {
			orientation = RecyclerView.VERTICAL
		}
		// Only this first adapter gets an item-check listener below; the done list has none.
		binding.firstListView.adapter = undoneAdapter
		
		binding.secondListView.layoutManager = LinearLayoutManager(this).apply {
			orientation = RecyclerView.VERTICAL
		}
		binding.secondListView.adapter = doneAdapter
		// 待办适配器
		undoneAdapter.listener = TodoItemCheckListener(this)
		// 观察待办列表
		viewModel.todoListLiveData.observe(this, Observer(TodoListObserver(this)))
		// 观察待办完成列表
		viewModel.completedListLiveData.observe(this, Observer(TodoFinishedListObserver(this)))
	}
	
	override fun onResume() {
		super.onResume()
		// The false call requests unfinished items and the true call finished ones.
		viewModel.loadToolTodoList(needFinished = false)
		viewModel.loadToolTodoList(needFinished = true)
	}
}
