package app.ui.action

import android.annotation.SuppressLint
import coil.load
import com.ralberex.calendar.databinding.ActivityPyqLikesBinding
import com.ralberex.calendar.ui.pyq.PYQLikesActivity

/**
 * 头像选择结果回调
 */

class HeadImageLoadCallback(private val activity: PYQLikesActivity) : n4.j_2<l4.a_2> {
    @SuppressLint("NotifyDataSetChanged")
    override fun a(allHeadArray: ArrayList<l4.a_2>?) {
        // Only entries with a non-empty b are collected, and nulls are skipped.
        val list = ArrayList<String>()
        if (allHeadArray != null) {
            for (headItem in allHeadArray) {
                if (!headItem?.b.isNullOrEmpty()) {
                    list.add(headItem?.b ?: "")
                }
            }
        }
        allHeadArray?.let {
            val path = list[0]
            // The first collected path becomes both the stored value and the displayed head image.
            activity.pyqBean = path
            (activity.binding as ActivityPyqLikesBinding).ivPyqHead.load(list[0])
        }
    }

    override fun onCancel() {}
}
