package views

import android.text.InputFilter
import android.text.Spanned
import com.ralberex.calendar.widget.CounterView

/**
 * Lets only digits into the counter's field; the counter itself clamps the value to its bounds.
 */
class CounterInputFilter(private val counterView: CounterView) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val digits = source.subSequence(start, end).filter { it.isDigit() }
        return if (digits.length == end - start) null else digits
    }
}
