/*
 * Exposes an enum array as a read-only list and answers membership and position by checking only
 * the slot at the element's ordinal, so no scan is needed.
 */
package app.enums

import java.io.Serializable

/**
 * 基于枚举数组的枚举项列表，按 ordinal 查找元素
 */
class EnumEntriesList<T: Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), Serializable {
    override val size: Int get() = entries.size
    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    /**
     * An ordinal past the array's end gives false rather than an exception.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }
    /**
     * The only possible answer is the ordinal slot, so this matches indexOf.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
