/*
 * Robolectric tests of ImageSelectorActivity reading device photos through the Gallery content
 * provider. writeImages writes PNG files into the app's files directory, fills Gallery.photos and
 * registers the provider, then the activity loads the list on its own and idleUntil polls until it
 * arrives. click moves the shadow clock 600 ms ahead of every tap, and noEarlierTap clears the
 * shared last-tap time, so the 500 ms repeat guard never swallows a tap. One test follows a tap
 * into MNImageBrowserActivity and waits for its PhotoView to get a drawable.
 */
package com.ralberex.calendar.ui.pyq

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.maning.imagebrowserlibrary.MNImageBrowserActivity
import com.maning.imagebrowserlibrary.view.photoview.PhotoView
import com.ralberex.luckcalendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import runner.Gallery
import util.FastClickUtils
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ImageSelectorActivityTest {
    companion object {
        /** The device's photos, in the start runner's gallery (MediaStore). */
        val files = Gallery.photos
        /**
         * A fixed seed makes the pixel noise, and so the file contents, the same on every run.
         */
        private val random = java.util.Random(8)
    }

    /** The browser's 500 ms guard reads a static last-tap time that earlier tests may have set. */
    @Before
    fun noEarlierTap() {
        FastClickUtils.lastClickTime = 0L
    }

    private fun writeImages(count: Int) {
        val dir = RuntimeEnvironment.getApplication().filesDir
        // Clearing drops files left over from an earlier test before the new ones are added.
        files.clear()
        repeat(count) { i ->
            val file = File(dir, "img$i.png")
            // noise keeps each file above the loader's 1 KB floor
            val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)
            // p % 32 is the column and p / 32 the row, so p = 33 sets pixel (1, 1).
            for (p in 0 until 32 * 32) bitmap.setPixel(p % 32, p / 32, random.nextInt())
            // PNG is lossless, so the quality argument of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            files.add(file)
        }
        // The provider is registered only after the files exist, so its first query sees them all.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
    }

    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The final assert turns a timeout into a test failure.
        assertTrue(check())
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // Width is fixed at 900 and height left UNSPECIFIED, then a 4000-pixel-tall layout gives
        // enough room for every cell to get a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 900, 4000)
        return list
    }

    private fun click(view: View) {
        // 600 ms is past the 500 ms guard measured from the previous tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deviceImagesAreListedSelectedUpToNineAndReturned() {
        writeImages(10)
        // One path is passed in as already chosen and must come back selected.
        val intent = Intent().putStringArrayListExtra("currentImage", arrayListOf(files[0].path))
        val activity = Robolectric.buildActivity(ImageSelectorActivity::class.java, intent).setup().get()
        val b = activity.binding
        assertEquals(View.GONE, b.titleText.visibility)
        idleUntil { activity.adapter.images.size == 10 }
        assertEquals(files.map { it.path }, activity.adapter.images)
        assertEquals(listOf(files[0].path), activity.adapter.selectedImages) // kept from the post maker

        val list = laidOut(b.listView)
        // With image 0 already selected, taps on images 1 to 8 reach nine, and the tap on image 9
        // is refused with a toast. The list is laid out again before each tap to pick up
        // rebinding.
        for (i in 1..9) click(laidOut(list).getChildAt(i).findViewById(R.id.iv_select_status))
        assertEquals("最多只能选择9张图片~", ShadowToast.getTextOfLatestToast())
        assertEquals(9, activity.adapter.selectedImages.size)
        // Unselecting image 0 leaves images 1 to 8 in tap order, which is subList(1, 9).
        click(list.getChildAt(0).findViewById(R.id.iv_select_status)) // unselect
        assertEquals(files.subList(1, 9).map { it.path }, activity.adapter.selectedImages)

        // a tap opens the browser on that image
        click(list.getChildAt(2))
        assertEquals(MNImageBrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The browser opens at the tapped cell's index.
        assertEquals(2, MNImageBrowserActivity.imageBrowserConfig!!.position)

        click(b.containerLayout)
        // The container acts as the confirm button and returns code 1001 with the selection under
        // imgList.
        assertEquals(1001, shadowOf(activity).resultCode)
        assertEquals(files.subList(1, 9).map { it.path },
            shadowOf(activity).resultIntent.getStringArrayListExtra("imgList"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun selectAllTogglesEveryImageWhereShown() {
        writeImages(3)
        val activity = Robolectric.buildActivity(ImageSelectorActivity::class.java,
            Intent().putExtra("isAll", true)).setup().get()
        val handle = activity.binding.titleText
        // The select-all handle is visible only when the isAll extra is set.
        assertEquals(View.VISIBLE, handle.visibility)
        idleUntil { activity.adapter.images.size == 3 }
        click(handle)
        assertEquals(3, activity.adapter.selectedImages.size)
        // The handle's label flips between its select-all and unselect-all texts each time it
        // toggles.
        assertEquals("取消全选", handle.text.toString())
        click(handle)
        assertEquals(0, activity.adapter.selectedImages.size)
        assertEquals("全选", handle.text.toString())
    }

    @Test
    fun browserShowsTheImageThroughTheEngine() {
        writeImages(2)
        val selector = Robolectric.buildActivity(ImageSelectorActivity::class.java).setup().get()
        idleUntil { selector.adapter.images.size == 2 }
        click(laidOut(selector.binding.listView).getChildAt(1))
        val browser = Robolectric.buildActivity(MNImageBrowserActivity::class.java,
            shadowOf(selector).nextStartedActivity).setup().get()
        // The content view's first child is the pager, and below that a RecyclerView whose first
        // child is the page for the tapped image.
        val pager = browser.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) }
        pager.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 500, 800)
        val page = ((pager as android.view.ViewGroup).getChildAt(0) as RecyclerView).getChildAt(0) as PhotoView
        // The image engine loads the bitmap asynchronously, so the test waits for the drawable.
        idleUntil { page.drawable != null }
        assertNotNull(page.drawable)
    }
}
