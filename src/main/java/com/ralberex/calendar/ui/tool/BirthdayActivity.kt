/*
 * Lists birthday records vertically, with the back and add buttons handled by BirthdayCloseClick
 * and BirthdayAddOpenClick. onCreate styles the status bar, wires the buttons and the list, and
 * observes viewModel.birthdayListLiveData through BirthdayListObserver. onResume then reloads the
 * list each time the screen returns to the front.
 */
package com.ralberex.calendar.ui.tool

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.databinding.ActivityBirthdayBinding
import com.ralberex.calendar.ui.tool.adapter.BirthdayAdapter
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import app.tool.callback.BirthdayAddOpenClick
import app.tool.callback.BirthdayCloseClick
import app.tool.callback.BirthdayListObserver
import util.click

class BirthdayActivity : BaseBindingActivity<ActivityBirthdayBinding>(ActivityBirthdayBinding::inflate) {

    val viewModel: ToolViewModel by viewModels()
    /**
     * Created on first use in onCreate, starting from an empty list.
     */
    val birthdayAdapter by lazy {
        BirthdayAdapter(this, arrayListOf())
    }

    companion object {
        const val FLAG_DEFAULT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_CE2C1F)
            statusBarDarkFont(false)
            init()
        }
        binding.backImage.click(BirthdayCloseClick(this))
        binding.addImage.click(BirthdayAddOpenClick(this))
        binding.listView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.listView.adapter = birthdayAdapter
        // Tied to this activity's lifecycle: updates arrive only while it is started, and the
        // observer is removed on destroy.
        viewModel.birthdayListLiveData.observe(this, BirthdayListObserver(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadBirthdayList()
    }
}
