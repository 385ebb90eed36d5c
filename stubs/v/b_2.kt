/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (not served by the registries here), under the
 * obfuscated name its implementers use; the unused View argument is dropped as they have it.
 */
package v

import java.util.Date

/** Gets the date picked in a [picker.DatePickerController]. */
interface b_2 {
    fun a(date: Date)
}
