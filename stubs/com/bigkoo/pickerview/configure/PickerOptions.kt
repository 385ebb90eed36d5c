/*
 * Stand-in for Android-PickerView's PickerOptions (com.contrarywind:Android-PickerView, not served by the
 * registries here), with the library's field names for the fields its callers set.
 */
package com.bigkoo.pickerview.configure

import android.content.Context
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

/**
 * Options of one [com.bigkoo.pickerview.view.TimePickerView].
 */
class PickerOptions {
    /** Gets the picked date on confirm. */
    var timeSelectListener: OnTimeSelectListener? = null

    /** Wires the views of the custom layout [layoutRes]. */
    var customListener: CustomListener? = null

    /** Which wheels show (year, month, day, hour, minute, second). */
    var type: BooleanArray = booleanArrayOf(true, true, true, false, false, false)

    /** The wheels start on it (now when null). */
    var date: Calendar? = null

    /** The custom layout shown above the wheels. */
    var layoutRes: Int = 0

    /** The view group the picker is shown in. */
    var decorView: ViewGroup? = null

    var context: Context? = null

    /** In sp. */
    var textSizeContent: Int = 18

    /** Kept for the callers; the stand-in's wheels have one text colour. */
    var textColorOut: Int = 0xFFA8A8A8.toInt()

    var textColorCenter: Int = 0xFF2A2A2A.toInt()

    /** Kept for the callers; the stand-in's wheels draw the platform divider. */
    var dividerColor: Int = 0xFFD5D5D5.toInt()

    /** Kept for the callers. */
    var lineSpacingMultiplier: Float = 1.6f
}
