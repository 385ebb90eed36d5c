/*
 * Robolectric tests of PYQLikesActivity, the form that builds a fake moment. They cover the order
 * of its checks, the avatar returned by PictureSelector, the reward ad placed before the preview,
 * the ads-off path, the date-then-time pickers, the image grid fed by ImageSelectorActivity, and
 * the media permission gate. AppConfig.showAd is global, so adsBackOn restores it after every
 * test. click moves the shadow clock 600 ms before each tap, so the repeat guard lets every tap
 * through.
 */
package com.ralberex.calendar.ui.pyq

import android.Manifest
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.ralberex.luckcalendar.R
import com.umeng.analytics.MobclickAgent
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import common.AppConfig
import moments.Moment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PyqLikesActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun start() = Robolectric.buildActivity(PYQLikesActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks after the click helper's repeat guard has passed. */
    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()
        idle()
    }

    /**
     * Granting READ_MEDIA_IMAGES up front lets avatar and image taps skip the permission gate.
     */
    private fun grantMedia() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

    @After
    fun adsBackOn() {
        AppConfig.showAd = true
    }

    @Test
    fun publishChecksTheFormThenOpensPreviewThroughRewardAd() {
        // the reward ad's eCPM report runs in the process lifecycle scope
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ralberex.luckcalendar.androidx-startup")
        val activity = start()
        val b = activity.binding
        assertEquals("看视频解锁朋友圈集赞", b.tvConfirm.text.toString())
        click(b.llPyqConfirm)
        assertEquals("请输入微信名称~", ShadowToast.getTextOfLatestToast())
        b.secondInput.setText("小明")
        // The form checks the name first, then the avatar, then the content, and each missing
        // field shows its own toast.
        click(b.llPyqConfirm)
        assertEquals("请上传微信头像~", ShadowToast.getTextOfLatestToast())

        // the avatar comes back from PictureSelector's gallery
        grantMedia()
        click(b.ivPyqHead)
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
        // The result callback lives in PictureSelector's global config, set when the gallery was
        // opened. The test calls it directly instead of running the gallery.
        val picked = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        picked.onResult(arrayListOf(LocalMedia())) // an entry without a path sets nothing
        assertEquals("", activity.headImagePath)
        picked.onResult(arrayListOf(LocalMedia().apply { path = "/sdcard/head.png" }))
        assertEquals("/sdcard/head.png", activity.headImagePath)

        click(b.llPyqConfirm)
        assertEquals("输入朋友圈内容~", ShadowToast.getTextOfLatestToast())
        b.etPyqContent.setText("今天天气好")
        // The counter shows the five characters typed against the 500 limit.
        assertEquals("5/500", b.secondText.text.toString())

        click(b.llPyqConfirm)
        assertTrue(MobclickAgent.getEvents().contains("event_click_pyq_ad"))
        assertNull(shadowOf(activity).nextStartedActivity) // the reward ad plays first
        // Ten seconds of looper time let the reward ad finish, and only then is the preview
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PYQActivity::class.java.name, preview.component?.className)
        val moment = preview.getParcelableExtra<Moment>("pyqBean")!!
        // The untouched time field gives an empty string, there are no images, and the like count
        // defaults to 90.
        assertEquals(Moment("小明", "/sdcard/head.png", "今天天气好", "", arrayListOf(), 90), moment)
    }

    @Test
    fun withAdsOffImagesAloneArePublishedAtOnce() {
        AppConfig.showAd = false
        val activity = start()
        val b = activity.binding
        assertEquals(View.GONE, b.ivPyqAd.visibility)
        b.secondInput.setText("小明")
        // The avatar and image are put in directly. No content is typed, so one selected image is
        // enough for the form to pass.
        activity.headImagePath = "/sdcard/head.png"
        activity.selectedImages.add("/sdcard/a.png")
        click(b.llPyqConfirm)
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(arrayListOf("/sdcard/a.png"), preview.getStringArrayListExtra("imgList"))
    }

    @Test
    fun timeIsPickedWithTheDateThenTheTimeDialog() {
        val activity = start()
        click(activity.binding.tvPyqTime)
        // The date dialog is found by the fragment tag it was shown under.
        val datePicker = activity.supportFragmentManager.findFragmentByTag("show") as DatePickerDialog
        // The month is zero-based here: 2 appears as 3 in the label.
        datePicker.onDayOfMonthSelected(2024, 2, 5)
        // Firing the date listener is what opens the time dialog.
        datePicker.notifyOnDateListener()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(9, 5)
        // Minutes are not zero-padded: 5 shows as ":5".
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("2024年3月5日9:5", activity.binding.tvPyqTime.text.toString())
    }

    @Test
    fun picturesComeFromTheSelectorUpToNineAndAreRemovedByTheirDeleteIcon() {
        grantMedia()
        val activity = start()
        val grid = activity.binding.rvImageList
        // A first pass with UNSPECIFIED specs is enough to create the grid's single add cell.
        grid.measure(0, 0); grid.layout(0, 0, 900, 3000)
        click(grid.getChildAt(0))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImageSelectorActivity::class.java.name, request.intent.component?.className)
        // The add cell opens the selector for a result under request code 1001.
        assertEquals(1001, request.requestCode)

        val paths = ArrayList((1..9).map { "/sdcard/$it.png" })
        shadowOf(activity).receiveResult(request.intent, 1001, Intent().putStringArrayListExtra("imgList", paths))
        // Nine images fill the grid, so no add cell is shown.
        assertEquals(9, grid.adapter!!.itemCount) // nine images leave no add cell
        layout(grid)
        // The first delete icon removes the first path, leaving paths 2 to 9.
        click(grid.getChildAt(0).findViewById(R.id.iv_del))
        assertEquals((2..9).map { "/sdcard/$it.png" }, activity.selectedImages)
        // Dropping below nine brings the add cell back, so eight images plus one cell is again 9.
        assertEquals(9, grid.adapter!!.itemCount) // eight images and the add cell
    }

    private fun layout(grid: RecyclerView) {
        // Idling first applies pending adapter updates before measuring.
        idle()
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), 0)
        grid.layout(0, 0, 900, 3000)
    }

    @Test
    fun permissionGateExplainsAsksAndHandlesEachOutcome() {
        // Each outcome denies the permission again and builds a fresh activity, so the gate always
        // starts from the explanation dialog.
        for (outcome in listOf("granted", "denied", "never")) {
            shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            val activity = start()
            click(activity.binding.ivPyqHead)
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("相册权限", dialog.findViewById<TextView>(R.id.tv_ui_title).text.toString())
            // Confirming the explanation dialog starts the system permission request.
            click(dialog.findViewById(R.id.tv_ui_confirm))
            // the banner explains while the system asks
            val banner = activity.permissionDialog!!.contentView
            assertNotNull(outcome, banner.parent)
            assertEquals("相册权限", banner.findViewById<TextView>(R.id.title).text.toString())
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
            // Consuming this started activity leaves the settings launch, if any, as the next one
            // read below.
            shadowOf(activity).nextStartedActivity // the system's permission screen
            // No rationale after a denial is read as never ask again. Only the denied outcome
            // keeps the rationale on.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(
                Manifest.permission.READ_MEDIA_IMAGES, outcome == "denied")
            val result = if (outcome == "granted") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // The result is delivered by calling the callback directly with the request's own code
            // and permissions.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result))
            idle()
            // The banner is removed whatever the outcome.
            assertNull(banner.parent)
            val settings = shadowOf(activity).nextStartedActivity
            // Only the never outcome opens the app details settings page.
            if (outcome == "never") assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            else assertNull(settings)
        }
    }
}
