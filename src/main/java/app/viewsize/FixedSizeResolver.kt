/*
 * Gives Coil a size resolver that always returns the same size; two resolvers are equal when their
 * sizes are equal, matching hashCode.
 */
package app.viewsize

import coil.size.Size
import coil.size.SizeResolver

class FixedSizeResolver(
    private val size: Size
) : SizeResolver {
    override suspend fun size(): Size = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
