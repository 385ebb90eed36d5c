package app.lookup.model

/**
 * How a lookup is made.
 */
enum class LookupMode
