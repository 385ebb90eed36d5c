package segment

/**
 * A segment of slots in a queue of waiters.
 */
abstract class Segment<S : Segment<S>>
