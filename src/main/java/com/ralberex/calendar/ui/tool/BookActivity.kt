/*
 * Shows a vertical list of book entries fed by the view model's book LiveData. onCreate styles the
 * status bar, wires the back and add icons to callbacks, attaches the adapter and registers an
 * observer that receives this activity. onResume then asks for a reload, so every return to the
 * foreground refreshes the list through that observer.
 */
package com.ralberex.calendar.ui.tool

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.databinding.ActivityBookBinding
import com.ralberex.calendar.ui.tool.adapter.BookAdapter
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import app.tool.callback.BookAddOpenClick
import app.tool.callback.BookCloseClick
import app.tool.callback.BookListObserver
import util.ClickUtils

class BookActivity : BaseBindingActivity<ActivityBookBinding>(ActivityBookBinding::inflate) {
    val viewModel: ToolViewModel by viewModels()
    /**
     * Starts with an empty list and is built at its first use, the adapter assignment in onCreate.
     */
    val adapter: BookAdapter by lazy {
        BookAdapter(this, ArrayList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_CE2C1F)
            statusBarDarkFont(false)
        }.init()

        ClickUtils.setOnClick(binding.backImage, BookCloseClick(this@BookActivity))
        ClickUtils.setOnClick(binding.addImage, BookAddOpenClick(this@BookActivity))
        binding.listView.layoutManager =
            LinearLayoutManager(this@BookActivity, LinearLayoutManager.VERTICAL, false)
        binding.listView.adapter = adapter

        // Tied to this activity's lifecycle: updates arrive only while it is started, and the
        // observer is dropped on destroy.
        viewModel.bookListLiveData.observe(this@BookActivity, BookListObserver(this@BookActivity))
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadBookList()
    }
}
