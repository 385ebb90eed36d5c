/*
 * Shows device images in a three-column vertical grid loaded through PictureSelector, with actions
 * to leave, toggle select-all and confirm. onCreate reads two intent extras: a flag that shows the
 * select-all title and a list of image paths already chosen. It then attaches the adapter and one
 * click action per view, each built with this activity. Image loading starts near the end of
 * onCreate, its results go to a DispatchCallback, and an interstitial ad is requested last.
 */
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
import util.click
import app.functions.NoOpFunction
import com.luck.picture.lib.basic.PictureSelectionQueryModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivityImageSelectorBinding
import com.ralberex.calendar.ui.pyq.adapter.ImageSelectorAdapter
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar

class ImageSelectorActivity : BaseBindingActivity<ActivityImageSelectorBinding>(ActivityImageSelectorBinding::inflate) {
    /**
     * The list starts empty, and inside apply `this` is the adapter, so the listener receives both
     * the activity and the adapter.
     */
    val adapter by lazy { ImageSelectorAdapter(this, arrayListOf()).apply { listener = ImageSelectorListener(this@ImageSelectorActivity, this) } }
    @JvmField val defaultIcon = lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_select_file_default, null) }
    @JvmField val activeIcon = lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_select_file_active, null) }
    /**
     * Starts false on every launch and is not set from the intent. The isAll extra only decides
     * whether the title is shown.
     */
    @JvmField var allSelected: Boolean = false
    private var isAll = false
    var currentImages: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        isAll = intent.getBooleanExtra("isAll", false)
        val list = intent.getStringArrayListExtra("currentImage")
        // When the extra is missing, currentImages stays the empty default list.
        if (list != null) {
            currentImages = list
        }
        // With isAll false the title is GONE, so its select-all action cannot be tapped.
        binding.titleText.visibility = if (isAll) View.VISIBLE else View.GONE
        val gridLayoutManager = GridLayoutManager(this, 3)
        // The span count of 3 makes three columns, and VERTICAL matches the default orientation of
        // GridLayoutManager.
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.listView.layoutManager = gridLayoutManager
        binding.listView.adapter = adapter
        binding.imageView.click(FinishImageSelectorAction(this))
        binding.titleText.click(ToggleSelectAllAction(this))
        binding.containerLayout.click(ConfirmSelectionAction(this))
        val selector = PictureSelector.create(this)
        val queryModel = PictureSelectionQueryModel(selector, SelectMimeType.ofImage())
        // The flag is forced off, so LocalMediaLoader is always the loader here and
        // LocalMediaPageLoader is never built.
        queryModel.isPageStrategy(false)
        val callback = DispatchCallback(0, this)
        // The loader reads the albums on a worker thread; the "all" album's images reach the
        // callback on the main thread.
        queryModel.obtainMediaData(callback::onImagesSelected)
        showInterstitialAd(NoOpFunction)
    }
}
