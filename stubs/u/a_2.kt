/*
 * Stand-in for Android-PickerView's PickerOptions (com.contrarywind:Android-PickerView, not served by the
 * registries here), under the obfuscated name and field letters its callers use.
 */
package u

import android.content.Context
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

/**
 * Options of one [picker.DatePickerController]; the letters are the library's fields in order.
 */
class a_2 {
    /** timeSelectListener: gets the picked date on confirm. */
    var a: OnTimeSelectListener? = null

    /** customListener: wires the views of the custom layout [e]. */
    var b: CustomListener? = null

    /** type: which wheels show (year, month, day, hour, minute, second). */
    var c: BooleanArray = booleanArrayOf(true, true, true, false, false, false)

    /** date: the wheels start on it (now when null). */
    var d: Calendar? = null

    /** layoutRes: the custom layout shown above the wheels. */
    var e: Int = 0

    /** decorView: the view group the picker is shown in. */
    var f: ViewGroup? = null

    /** context */
    var g: Context? = null

    /** textSizeContent, in sp. */
    var h: Int = 18

    /** textColorOut: kept for the callers; the stand-in's wheels have one text colour. */
    var i: Int = 0xFFA8A8A8.toInt()

    /** textColorCenter */
    var j: Int = 0xFF2A2A2A.toInt()

    /** dividerColor: kept for the callers; the stand-in's wheels draw the platform divider. */
    var k: Int = 0xFFD5D5D5.toInt()

    /** lineSpacingMultiplier: kept for the callers. */
    var l: Float = 1.6f
}
