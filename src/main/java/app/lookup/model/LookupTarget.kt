package app.lookup.model

/**
 * What a lookup is for.
 */
class LookupTarget
