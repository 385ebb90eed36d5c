package com.ralberex.calendar.ui.tool

import android.os.Bundle
import androidx.activity.viewModels
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.databinding.ActivityAddTodoBinding
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import app.tool.callback.TodoAddCloseClick
import app.tool.callback.TodoAddDatePickClick
import app.tool.callback.TodoAddSaveClick
import com.bigkoo.pickerview.view.TimePickerView
import util.ClickUtils
import java.util.Date

class TodoAddActivity : BaseBindingActivity<ActivityAddTodoBinding>(ActivityAddTodoBinding::inflate) {

    companion object {
        const val DEFAULT_ID: Int = 0
    }

    val viewModel: ToolViewModel by viewModels()

    /**
     * Holds the current time from instance creation until changed.
     */
    var selectedDate = Date()

    /**
     * Set when the date picker is first opened.
     */
    lateinit var picker: TimePickerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_CE2C1F)
            statusBarDarkFont(false)
            init()
        }
        ClickUtils.setOnClick(binding.iconImage, TodoAddCloseClick(this))
        ClickUtils.setOnClick(binding.leftText, TodoAddDatePickClick(this))
        ClickUtils.setOnClick(binding.rightText, TodoAddSaveClick(this))

    }
}
