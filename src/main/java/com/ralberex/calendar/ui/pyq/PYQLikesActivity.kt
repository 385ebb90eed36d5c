/*
 * Images come back through onActivityResult into selectedImages, which likesAdapter displays. The
 * time label is built in dateBuilder across two callbacks, onDateSet and then onTimeSet. Helper
 * actions receive this activity and use its public fields and the permission banner, which
 * updateDialog fills in and shows. onCreate must run before updateDialog can do anything, because
 * it creates permissionDialog.
 */
package com.ralberex.calendar.ui.pyq

import android.app.TimePickerDialog
import android.content.Intent
import android.icu.math.BigDecimal
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.action.ContentTextWatcher
import app.ui.action.FinishPyqLikesAction
import app.ui.action.RequestImagePermissionAction
import app.ui.action.ShowDatePickerAction
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivityPyqLikesBinding
import com.ralberex.calendar.ui.pyq.adapter.PYQALikesAdapter
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import filter.ContentInputFilter
import app.ui.dialog.HandleContentDialog
import tip.TipDialog
import common.AppConfig
import util.ClickUtils
import views.CounterInputFilter
import views.NotificationTouchListener
import views.TopNotificationView
import java.util.ArrayList
import java.util.Calendar

/**
 * Form for a post: images, text, time and like count. The date callback onDateSet() opens a time picker,
 * and onTimeSet completes the time label.
 */
class PYQLikesActivity : BaseBindingActivity<ActivityPyqLikesBinding>(PYQLikesActivityBindingInflater),
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Passed to the adapter as its limit, matching the count in the tip text.
     */
    @JvmField val maxImageCount = 9

    /** The picked avatar's path. */
    var headImagePath = ""

    /** Title and text of the permission explanation. */
    @JvmField var permissionTitle = ""
    @JvmField var permissionContent = ""

    /**
     * Shared by onDateSet and onTimeSet; the date part must be written before the time is
     * appended.
     */
    private val dateBuilder = StringBuilder()
    /**
     * The adapter holds this same instance, so contents are changed in place; reassigning the
     * field would detach the grid. PublishAction passes it to PYQActivity.
     */
    @JvmField val selectedImages = ArrayList<String>()
    @JvmField var pickedImages = ArrayList<String>()

    var pyqName = ""
    var pyqTime = ""

    companion object {
        const val defaultCount = 0
        /**
         * Does nothing while permissionDialog is null; missing title or content views are skipped,
         * but show() still runs.
         */
        fun updateDialog(activity: PYQLikesActivity, title: String, content: String) {
            activity.permissionDialog?.contentView?.findViewById<TextView?>(R.id.title)?.text = title
            activity.permissionDialog?.contentView?.findViewById<TextView?>(R.id.content)?.text = content
            activity.permissionDialog?.show()
        }
    }

    /**
     * Built on first access in onCreate; the listener needs the adapter, so it is attached after
     * construction.
     */
    private val likesAdapter by lazy {
        val adapter = PYQALikesAdapter(selectedImages, maxImageCount)
        val listener = PYQLikesListener(this, adapter)
        adapter.listener = listener
        adapter
    }

    var permissionDialog: TopNotificationView? = null

    /**
     * This is a Lazy object rather than a delegate, so callers read .value, and the first read
     * builds the dialog and its callback.
     */
    @JvmField val handleContentDialog = lazy {
        val view = HandleContentDialog(this)
        view.callback = PermissionResultCallback(this@PYQLikesActivity)
        view
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            init()
        }
        // Builds the top permission banner from notification_permission; the touch listener
        // receives the banner itself.
        val dialog = TopNotificationView(this)
        val container = dialog.container
        val inflater = LayoutInflater.from(container.context)
        dialog.contentView = inflater.inflate(R.layout.notification_permission, container, false)
        dialog.contentView.setOnTouchListener(NotificationTouchListener(dialog))
        permissionDialog = dialog
        dialog.contentView.findViewById<ImageView?>(R.id.icon)?.setImageResource(R.drawable.ic_launcher)
        // Picked images are laid out three per row.
        val layoutManager = GridLayoutManager(this@PYQLikesActivity, 3)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvImageList.layoutManager=layoutManager
        binding.rvImageList.adapter=likesAdapter
        // The counter steps by 1, starts at 90 and has a minimum of 0.
        binding.cvCount.setIncrement(BigDecimal.ONE)
        binding.cvCount.setDefaultValue(BigDecimal("90"))
        binding.cvCount.setNotLessMinimum(false)
        binding.cvCount.setMinimum(0)
        binding.cvCount.editText.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Assigning filters replaces the edit text's whole filter array with this single filter.
        binding.cvCount.editText.filters= arrayOf<InputFilter>(CounterInputFilter(binding.cvCount))
        //广告解锁
        if (AppConfig.showAd) {
            binding.ivPyqAd.visibility = View.VISIBLE
            binding.tvConfirm.text = "看视频解锁朋友圈集赞"
        } else {
            binding.ivPyqAd.visibility = View.GONE
            binding.tvConfirm.text = "确认"
        }
        ClickUtils.setOnClick(binding.ivBack, FinishPyqLikesAction(this))
        binding.etPyqContent.filters = arrayOf<InputFilter>(ContentInputFilter())
        binding.etPyqContent.addTextChangedListener(ContentTextWatcher(this))
        ClickUtils.setOnClick(binding.ivPyqHead, RequestImagePermissionAction(this))
        ClickUtils.setOnClick(binding.tvPyqTime, ShowDatePickerAction(this))
        ClickUtils.setOnClick(binding.llPyqConfirm, PublishClickAction(this))
        //通过反射取提示框的body，再设置其中的文字
        val tipDialog = TipDialog(this, "最多只能选择9张图片")
        // declaredFields lists only TipDialog's own fields, not inherited ones; when no "body"
        // field is found, the text is not set.
        val field = tipDialog.javaClass.declaredFields.find { it.name == "body" }
        field?.isAccessible = true
        val bodyView = field?.get(tipDialog) as View?
        bodyView?.findViewById<TextView?>(android.R.id.text1)?.text = "最多只能选择9张图片"
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Clearing first keeps repeated picks from piling up. monthOfYear is zero-based, so 0
        // becomes "1月".
        dateBuilder.setLength(0)
        dateBuilder.append("$year" + "年" + "${monthOfYear + 1}" + "月" + "${dayOfMonth}" + "日")
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        // The time picker opens at the current hour and minute in 24-hour mode, and reports back
        // to onTimeSet.
        val timePickerDialog = TimePickerDialog(
            this, this, hour, minute,
            true
        )
        timePickerDialog.show()
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Appends to the date part from onDateSet(). Hour and minute are not padded, so 09:05 shows as
        // 9:5.
        dateBuilder.append("").append("$hourOfDay:$minute")
        binding.tvPyqTime.text = dateBuilder.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 1001 with data is handled; requestCode is not checked.
        if (data != null && resultCode == 1001) {
            val imgList = data.getStringArrayListExtra("imgList")
            val list = ArrayList<String>()
            // A null list gives an empty copy, which clears the current selection.
            imgList?.forEach {
                list.add(it)
            }
            pickedImages = list
            //图片发生变化->设置图片
            selectedImages.clear()
            selectedImages.addAll(pickedImages)
            // The whole grid is redrawn, because the list was replaced wholesale.
            likesAdapter.notifyDataSetChanged()
        }
    }
}
