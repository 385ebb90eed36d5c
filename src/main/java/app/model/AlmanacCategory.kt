package app.model

/**
 * One section of the modern almanac: a title, an optional description (empty hides it) and
 * its 宜 and 忌 entries.
 */
data class AlmanacCategory(
    val title: String,
    val content: String = "",
    val suitableBeans: List<ModernBean> = listOf(),
    val avoidBeans: List<ModernBean> = listOf()
)
