/*
 * Every parameter has a default, so TimeAvoidData() builds an instance with null fields and
 * isCurrentTime false.
 */
package app.model

import lunar.LunarCalendar

data class TimeAvoidData
constructor(
    val solarTime: String = "",
    val lunar: LunarCalendar? = null,
    val tianZhi: String? = null,
    val time: String? = null,
    val jiXiong: String? = null,
    val isCurrentTime: Boolean? = false
)
