/*
 * Checks the typed name, works out display fields from the activity's chosen birthday, and saves a
 * new birthday record through the activity's view model. The formatted solar date, the lunar month
 * and day text, the star sign and a relative-day label are all computed before saving, so the
 * stored record holds ready-made text. The insert runs on the IO dispatcher, while the toast and
 * finish run at once without waiting for it.
 */
package app.tool.callback

import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.ralberex.calendar.ui.tool.BirthdayAddActivity
import app.db.BirthdayEntity
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.nlf.calendar.util.SolarUtil
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class BirthdayAddSaveClick(
    private val activity: BirthdayAddActivity
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        view as TextView
        val name = activity.binding.inputField.text.toString()
        // An empty name only shows a prompt toast and keeps the screen open. A name made only of
        // spaces is not empty, so it is saved.
        when {
            name.isEmpty() -> ToastUtil.show("请输入生日姓名~")
            name.length > 0 -> {
                val now = activity.birthday
                // These are lunar and solar views of the same instant. The lunar one gives the
                // Chinese month and day text, and the solar one gives the month and day for the
                // star sign key.
                val lunar = Lunar.fromDate(now)
                val solar = Solar.fromDate(now)
                val entity = BirthdayEntity().apply {
                    birthdayName = name
                    birthdayTime = activity.birthday.time
                    solarTimeFormat = SimpleDateFormat("yyyy年MM月dd").format(activity.birthday.time)
                    lunarTimeFormat = "农历${lunar.monthInChinese}月${lunar.dayInChinese}"
                    // The key packs month*100+day, so March 25 gives 325 and index 0. Branch order
                    // matters: keys outside the earlier ranges and outside 120..1221 (such as 105
                    // or 1225) take 9, keys in 120..218 take 10, and 219..320 takes 11.
                    starSigns = SolarUtil.XINGZUO[when (solar.month * 100 + solar.day) {
                        in 321..419 -> 0
                        in 420..520 -> 1
                        in 521..621 -> 2
                        in 622..722 -> 3
                        in 723..822 -> 4
                        in 823..922 -> 5
                        in 923..1023 -> 6
                        in 1024..1122 -> 7
                        in 1123..1221 -> 8
                        !in 120..1221 -> 9
                        in 120..218 -> 10
                        else -> 11
                    }]
                    // Both calendars are cut to midnight, so only whole days count toward the gap.
                    val today = Calendar.getInstance().apply { time = Date() }
                    val birthday = Calendar.getInstance().apply { time = activity.birthday }
                    today[Calendar.MINUTE] = 0
                    today[Calendar.SECOND] = 0
                    today[Calendar.MILLISECOND] = 0
                    today[Calendar.HOUR_OF_DAY] = 0
                    birthday[Calendar.MINUTE] = 0
                    birthday[Calendar.SECOND] = 0
                    birthday[Calendar.MILLISECOND] = 0
                    birthday[Calendar.HOUR_OF_DAY] = 0
                    // Rounding, not truncation, absorbs days that are 23 or 25 hours long.
                    // Example: a birthday three days ahead gives 3 and "3天后", one three days back
                    // gives -3 and "3天前", and the same day gives 0 and "今天".
                    val diff = Math.round((birthday.timeInMillis - today.timeInMillis) / 86400000.0).toInt()
                    dayLater = if (diff > 0) "${diff}天后" else if (diff < 0) "${abs(diff)}天前" else "今天"
                }
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.insert(BirthdayEntity::class, entity)
                }
                ToastUtil.show("添加成功~")
                activity.finish()
            }
        }
    }
}
