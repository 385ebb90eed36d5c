package com.ralberex.calendar.ui.tool

import android.os.Bundle
import androidx.activity.viewModels
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.databinding.ActivityAddTodoBinding
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import handler.TodoAddCloseClick
import handler.TodoAddDatePickClick
import handler.TodoAddSaveClick
import picker.DatePickerController
import util.ClickUtils
import java.util.Date

class TodoAddActivity : BaseBindingActivity<ActivityAddTodoBinding>(ActivityAddTodoBinding::inflate) {

    companion object {
        const val DEFAULT_ID: Int = 0
    }

    val viewModel: ToolViewModel by viewModels()

    /**
     * Defaults to the time this screen was created.
     */
    var selectedDate = Date()

    /**
     * Stays null until a picker is assigned, so callers must check before using it.
     */
    var picker: DatePickerController? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            d(true)
            k(R.color.color_CE2C1F)
            l(false)
            f()
        }
        ClickUtils.setOnClick(binding.ivBack, TodoAddCloseClick(this))
        ClickUtils.setOnClick(binding.tvTodoTime, TodoAddDatePickClick(this))
        ClickUtils.setOnClick(binding.tvSaveTodo, TodoAddSaveClick(this))

    }
}
