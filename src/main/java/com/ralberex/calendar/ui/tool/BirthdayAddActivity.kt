/*
 * Builds a screen for entering a birthday. It styles the status bar, then binds the close icon and
 * both header texts to callback objects. Each callback receives this activity, which gives it
 * access to the picker, the date and the view model.
 */
package com.ralberex.calendar.ui.tool

import android.os.Bundle
import androidx.activity.viewModels
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.databinding.ActivityAddBirthdayBinding
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import app.tool.callback.BirthdayAddCloseClick
import app.tool.callback.BirthdayAddDatePickClick
import app.tool.callback.BirthdayAddSaveClick
import com.bigkoo.pickerview.view.TimePickerView
import util.ClickUtils
import java.util.Date

class BirthdayAddActivity : BaseBindingActivity<ActivityAddBirthdayBinding>(ActivityAddBirthdayBinding::inflate) {
    /**
     * Created lazily on first access and kept across configuration changes.
     */
    val viewModel: ToolViewModel by viewModels()
    /**
     * Not assigned in this class; reading it before assignment throws.
     */
    lateinit var picker: TimePickerView
    /**
     * Defaults to the time this activity object was constructed.
     */
    var birthday = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_CE2C1F)
            statusBarDarkFont(false)
        }.init()

        ClickUtils.setOnClick(binding.iconImage, BirthdayAddCloseClick(this@BirthdayAddActivity))
        ClickUtils.setOnClick(binding.leftText, BirthdayAddDatePickClick(this@BirthdayAddActivity))
        ClickUtils.setOnClick(binding.rightText, BirthdayAddSaveClick(this@BirthdayAddActivity))
    }
}
