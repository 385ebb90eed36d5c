package com.ralberex.calendar.ui.pyq

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.action.ConfirmSelectionAction
import app.ui.action.DispatchCallback
import app.ui.action.FinishImageSelectorAction
import app.ui.action.ToggleSelectAllAction
import click.clickNoRepeat
import app.functions.FirstConstantSupplier
import loader.DefaultMediaLoader
import loader.MediaLoader
import loader.PagedMediaLoader
import selector.AlbumLoadListener
import selector.MediaQueryModel
import selector.MediaSelector

import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivityImageSelectorBinding
import com.ralberex.calendar.ui.pyq.adapter.ImageSelectorAdapter
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar

class ImageSelectorActivity : BaseBindingActivity<ActivityImageSelectorBinding>(ActivityImageSelectorBinding::inflate) {
    private val adapter by lazy { ImageSelectorAdapter(this, arrayListOf()).apply { listener = ImageSelectorListener(this@ImageSelectorActivity, this) } }
    private val normalIcon by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_select_file_default, null) }
    private val checkIcon by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_select_file_active, null) }
    private var isSingleSelect: Boolean = false
    private var isAll = false
    private var currentImage: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        // A missing "isAll" extra defaults to false, which hides the select-all toggle.
        isAll = intent.getBooleanExtra("isAll", false)
        val list = intent.getStringArrayListExtra("currentImage")
        // If the "currentImage" extra is absent, the empty list is kept instead of null.
        if (list != null) {
            currentImage = list
        }
        binding.tvSelectHandle.visibility = if (isAll) View.VISIBLE else View.GONE
        // Three columns that scroll vertically.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvImageList.layoutManager = gridLayoutManager
        binding.rvImageList.adapter = adapter
        binding.ivBack.clickNoRepeat(FinishImageSelectorAction(this))
        binding.tvSelectHandle.clickNoRepeat(ToggleSelectAllAction(this))
        binding.llAsyncAlbum.clickNoRepeat(ConfirmSelectionAction(this))
        val selector = MediaSelector(this)
        val queryModel = MediaQueryModel(selector)
        val config = queryModel.config
        // The flag is forced off just before the branch below, so DefaultMediaLoader is always the
        // loader here and PagedMediaLoader is never built.
        config.usePagedLoader = false
        val callback = DispatchCallback(0, this)
        // The selector holds the activity through a reference. If that reference is empty, this
        // throws a NullPointerException before any loading starts.
        val activity: Activity = selector.activityRef.get()
            ?: throw NullPointerException("Activity cannot be null")
        // The config flag decides which loader reads the albums
        val loader: MediaLoader = if (config.usePagedLoader) {
            PagedMediaLoader(activity, config)
        } else {
            DefaultMediaLoader(activity, config)
        }
        // The listener gets the query model, the loader and the dispatch callback, so album
        // results are routed through the callback.
        loader.load(AlbumLoadListener(queryModel, loader, callback))
        showInterstitialAd(FirstConstantSupplier)
    }
}
