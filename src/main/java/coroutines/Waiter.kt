package coroutines

import segment.Segment

/**
 * A waiter parked in a slot of a segment; told when that segment is removed.
 */
interface Waiter {
    fun onSegmentRemoved(segment: Segment<*>, numberOfRemovedSlots: Int)
}
