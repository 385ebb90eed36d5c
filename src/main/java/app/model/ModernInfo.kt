/*
 * Immutable pairing of an Int type with an AlmanacCategory, compared by value.
 */
package app.model

data class ModernInfo(val type:Int,val modernList: AlmanacCategory)
