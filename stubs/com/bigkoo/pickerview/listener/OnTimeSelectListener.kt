/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (not served by the registries here); the unused
 * View argument is dropped as its implementers have it.
 */
package com.bigkoo.pickerview.listener

import java.util.Date

/** Gets the date picked in a [com.bigkoo.pickerview.view.TimePickerView]. */
interface OnTimeSelectListener {
    fun onTimeSelect(date: Date)
}
