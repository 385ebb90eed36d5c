package app.lookup

import app.lookup.model.LookupMode
import app.lookup.model.LookupTarget

/**
 * Lookup 的 key，由 target、tag 和 mode 组成。
 */
data class LookupKey(
    val target: LookupTarget,
    val tag: String?,
    val mode: LookupMode,
) : Key()
