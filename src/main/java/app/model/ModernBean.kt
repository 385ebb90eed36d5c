/*
 * Immutable holder of three strings (title, content and textColor) compared by value.
 */
package app.model

data class ModernBean(val title: String, val content:String, val textColor: String)
