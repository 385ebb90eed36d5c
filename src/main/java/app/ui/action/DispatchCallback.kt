/*
 * Routes picker and accessibility callbacks to whichever screen was passed in as target. For date
 * picks, kind chooses the cast. The picked date is stored on the target and either refreshes the
 * fragment's views or is written into the activity's leftText label. onImagesSelected replaces the
 * selector adapter's images with the picked paths and reapplies the activity's current selection.
 * perform forwards an accessibility command to a drag handle's click.
 */
package app.ui.action

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.luck.picture.lib.entity.LocalMedia
import com.ralberex.calendar.ui.pyq.ImageSelectorActivity
import com.ralberex.calendar.ui.tab.AlmanacFragment
import com.ralberex.calendar.ui.tool.BirthdayAddActivity
import com.ralberex.calendar.ui.tool.BookAddActivity
import com.ralberex.calendar.ui.tool.TodoAddActivity
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import java.text.SimpleDateFormat
import java.util.Date
import com.bigkoo.pickerview.listener.OnTimeSelectListener

/**
 * 统一的回调分发器，按 kind 处理日期选择结果
 */

class DispatchCallback(private val kind: Int, private val target: Any?) :
    OnTimeSelectListener, AccessibilityViewCommand {

    override fun onTimeSelect(date: Date) {
        when (kind) {
            1 -> {
                val fragment = target as AlmanacFragment
                fragment.currentDate = date
                fragment.refreshTitleDate()
                // It is given the just-stored currentDate, so the almanac matches the picked date.
                fragment.refreshAlmanacInfo(fragment.currentDate)
                fragment.refreshLunarInfo()
            }
            2 -> {
                val activity = target as BirthdayAddActivity
                activity.birthday = date
                activity.binding.leftText.text = SimpleDateFormat("yyyy年MM月dd").format(activity.birthday.time)
            }
            3 -> {
                val activity = target as BookAddActivity
                activity.date = date
                activity.binding.leftText.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(activity.date.time)
            }
            else -> {
                val activity = target as TodoAddActivity
                activity.selectedDate = date
                activity.binding.leftText.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(activity.selectedDate.time)
            }
        }
    }

    /** 图片选择回调 */
    fun onImagesSelected(images: List<LocalMedia>) {
        val activity = target as ImageSelectorActivity
        android.util.Log.d("lyl", "${images.size}")
        // An empty pick skips everything, so the adapter keeps its previous images and selection.
        if (images.isNotEmpty()) {
            val path = ArrayList<String>()
            images.forEach {
                android.util.Log.d("lyl1:", it.realPath)
                path.add(it.realPath)
            }

            // Images are replaced rather than appended. For example, picking 2 items over 5 shown
            // leaves 2.
            activity.adapter.images.clear()
            activity.adapter.images.addAll(path)
            activity.adapter.notifyDataSetChanged()

            // If currentImages is empty, selectedImages is left as it was before the pick.
            if (activity.currentImages.isNotEmpty()) {
                activity.adapter.selectedImages.clear()
                activity.adapter.selectedImages.addAll(activity.currentImages)
                activity.adapter.notifyDataSetChanged()
            }
        }
    }

    override fun perform(view: View, arguments: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments?): Boolean {
        // Delegates to the drag handle's own click, which expands or collapses its sheet; the cast
        // allows target to be null.
        return (target as BottomSheetDragHandleView?)?.performClick() ?: false
    }
}
