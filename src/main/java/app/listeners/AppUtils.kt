/*
 * Implements ServiceProvider and keeps stateless static helpers in its companion for coloring
 * text, building strings, supplying calendar services and naming state codes; no helper depends on
 * another having been called.
 */
package app.listeners

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.ralberex.calendar.ui.details.CompassActivity
import services.CalendarService
import defaults.DefaultCalendarService
import providers.ServiceProvider
import kotlin.jvm.internal.Intrinsics
import java.util.Arrays
import java.util.ServiceConfigurationError

class AppUtils(context: Context) : ServiceProvider {

    companion object {
        @JvmStatic
        fun applyTextColor(activity: CompassActivity, colorRes: Int, view: AppCompatTextView): ViewBinding {
            // The resource id is resolved to a color int and applied to the view; an unknown id
            // throws before the view changes.
            activity.getResources().getColor(colorRes).also { view.setTextColor(it) }

            // Returns the binding whatever view was colored.
            return activity.binding
        }

        @JvmStatic
        fun concatThree(a: String, b: String, c: String): String {
            return a + b + c
        }

        /**
         * Checks the first four sequences and the function against null, using the given
         * names as messages, and starts a builder with the last sequence.
         */
        @JvmStatic
        fun appendChecked(
            a: CharSequence?,
            aName: String,
            b: CharSequence?,
            bName: String,
            c: CharSequence?,
            cName: String,
            d: CharSequence?,
            dName: String,
            function: Function2<*, *, *>?,
            functionName: String,
            e: CharSequence?
        ): StringBuilder {
            // Checks stop at the first null, so their order decides which name is reported; e is
            // never checked.
            Intrinsics.checkNotNullParameter(a, aName)
            Intrinsics.checkNotNullParameter(b, bName)
            Intrinsics.checkNotNullParameter(c, cName)
            Intrinsics.checkNotNullParameter(d, dName)
            Intrinsics.checkNotNullParameter(function, functionName)
            // A null e is appended as the text "null".
            return StringBuilder()
                .append(e)
        }

        @JvmStatic
        fun buildWithLong(str1: String, l: Long, str2: String): StringBuilder {
            // For example ("id=", 42, ";") yields "id=42;".
            return StringBuilder(str1)
                .append(l)
                .append(str2)
        }

        @JvmStatic
        fun loadServices(): MutableIterator<CalendarService> {
            return try {
                // The fixed-size list holds one DefaultCalendarService, so the iterator's remove()
                // throws UnsupportedOperationException.
                Arrays.asList(
                    *arrayOf<CalendarService>(
                        DefaultCalendarService()
                    )
                )
                    .iterator()
            } catch (t: Throwable) {
                // Rethrown keeping the original message and cause.
                throw ServiceConfigurationError(t.message, t)
            }
        }

        @JvmStatic
        fun stateName(state: Int): String {
            return when (state) {
                1 -> {
                    "INITIALIZE"
                }
                2 -> {
                    "SWITCH_TO_SOURCE_SERVICE"
                }
                3 -> {
                    "DECODE_DATA"
                }
                else -> {
                    // Calling toString() on null yields "null", so every code except 1, 2 and 3
                    // maps to that string.
                    null.toString()
                }
            }
        }
    }
}
