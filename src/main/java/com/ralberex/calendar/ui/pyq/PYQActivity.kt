/*
 * Shows a post read-only from two intent extras: a list of image paths under "imgList" and a
 * Moment under "pyqBean", both put there by Launcher.start. onCreate fills the avatar, name, time
 * and body labels from the Moment and hands the paths to a nine-grid gallery adapter. It also
 * fills a 9-column grid with avatar drawables from R.array.image_heads, shuffled and cut to the
 * Moment's count. Tapping contentImage runs FinishPyqAction.
 */
package com.ralberex.calendar.ui.pyq

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivityPyqBinding
import com.ralberex.calendar.ui.pyq.adapter.PYQHeadAdapter
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import app.ui.action.FinishPyqAction
import gallery.GalleryImageAdapter
import moments.Moment
import util.ClickUtils
import java.util.ArrayList

class PYQActivity : BaseBindingActivity<ActivityPyqBinding>(PYQActivityBindingInflater) {

    private var pyqBean: Moment? = null
    private var imageList = ArrayList<String>()

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_EFEFEF)
            statusBarDarkFont(true)
            init()
        }
        // The intent must carry "imgList", because the cast below does not accept null.
        val imageList = intent.getStringArrayListExtra("imgList")
        this.imageList = imageList as ArrayList<String>
        // as? yields null when the extra is missing or not a Moment, and the labels below are then
        // set to null.
        pyqBean = intent.getParcelableExtra<Parcelable>("pyqBean") as? Moment
        binding.avatarImage.load(pyqBean?.headImg)
        binding.nameText.text = pyqBean?.name
        binding.timeText.text = pyqBean?.time
        binding.bodyText.text = pyqBean?.content
        val adapter = GalleryImageAdapter()
        adapter.images.addAll(this.imageList)
        binding.nineGridView.setAdapter(adapter)
        // Each avatar takes one of 9 spans, so the grid shows rows of nine.
        val layoutManager = GridLayoutManager(this@PYQActivity, 9)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.listView.layoutManager = layoutManager
        val arr = resources.obtainTypedArray(R.array.image_heads)
        val headList = ArrayList<Int>()
        for (i in 0 until arr.length()) {
            // getResourceId returns the default 0 for an entry that is not a resource, and that 0
            // stays in the list.
            headList.add(arr.getResourceId(i, 0))
        }
        // Recycling releases the typed array, so it must not be read after this line.
        arr.recycle()
        //打乱头像顺序，再按count截取
        val shuffledList = headList.toMutableList()
        shuffledList.shuffle()
        // take keeps the first count items of the shuffled copy, giving distinct random avatars;
        // with 12 entries and count 5 that is five of them, while a count above 12 yields all 12.
        // A null Moment falls back to 20.
        val finalList = shuffledList.take(pyqBean?.count ?: 20)
        val headAdapter = PYQHeadAdapter(this@PYQActivity, ArrayList(finalList))
        binding.listView.adapter = headAdapter
        ClickUtils.setOnClick(binding.contentImage, FinishPyqAction(this))
    }

    /**
     * The keys used here must match the ones onCreate reads, and only a PYQLikesActivity can start
     * the screen this way.
     */
    object Launcher {
        fun start(context: PYQLikesActivity, imgList: ArrayList<String>?, pyqBean: Moment) {
            val intent = Intent(context, PYQActivity::class.java)
            intent.putStringArrayListExtra("imgList", imgList)
            intent.putExtra("pyqBean", pyqBean)
            context.startActivity(intent)
        }
    }
    companion object {
        const val defaultCode = 0
    }
}
