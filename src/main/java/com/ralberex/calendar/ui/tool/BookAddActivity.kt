/*
 * Builds the screen for adding a book entry. Like the birthday form, it styles the status bar,
 * then binds the close icon and both header texts to callbacks. Each callback receives this
 * activity and can use its picker, date and view model.
 */
package com.ralberex.calendar.ui.tool

import android.os.Bundle
import androidx.activity.viewModels
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.databinding.ActivityAddBookBinding
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import app.tool.callback.BookAddCloseClick
import app.tool.callback.BookAddDatePickClick
import app.tool.callback.BookAddSaveClick
import com.bigkoo.pickerview.view.TimePickerView
import util.ClickUtils
import java.util.Date

class BookAddActivity : BaseBindingActivity<ActivityAddBookBinding>(ActivityAddBookBinding::inflate) {
    val viewModel: ToolViewModel by viewModels()
    /**
     * Not assigned in this class; reading it before assignment throws.
     */
    lateinit var picker: TimePickerView
    /**
     * Defaults to the time this activity object was constructed.
     */
    var date = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_CE2C1F)
            statusBarDarkFont(false)
        }.init()

        ClickUtils.setOnClick(binding.iconImage, BookAddCloseClick(this@BookAddActivity))
        ClickUtils.setOnClick(binding.leftText, BookAddDatePickClick(this@BookAddActivity))
        ClickUtils.setOnClick(binding.rightText, BookAddSaveClick(this@BookAddActivity))
    }
}
