package app.lookup

/**
 * Base of the keys a lookup is made under.
 */
abstract class Key
