package com.ralberex.calendar.ui.tool

import android.os.Bundle
import androidx.activity.viewModels
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.databinding.ActivityAddBookBinding
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import listener.BookAddCloseClick
import listener.BookAddDatePickClick
import listener.BookAddSaveClick
import picker.DatePickerController
import util.ClickUtils
import java.util.Date

class BookAddActivity : BaseBindingActivity<ActivityAddBookBinding>(ActivityAddBookBinding::inflate) {
    /**
     * viewModels() scopes this to the activity, so the same instance survives configuration
     * changes such as rotation.
     */
    val viewModel: ToolViewModel by viewModels()
    var picker: DatePickerController? = null
    /**
     * Starts at the current moment, so a date exists even if none is ever picked.
     */
    var date = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling
        ImmersionBar.with(this).apply {
            d(true)
            k(R.color.color_CE2C1F)
            l(false)
        }.f()

        ClickUtils.setOnClick(binding.ivBack, BookAddCloseClick(this@BookAddActivity))
        ClickUtils.setOnClick(binding.tvBookTime, BookAddDatePickClick(this@BookAddActivity))
        ClickUtils.setOnClick(binding.tvSaveBook, BookAddSaveClick(this@BookAddActivity))
    }
}
