/*
 * Holds one rendered string as an immutable value compared by content.
 */
package dev.orange.seventysix.mod

data class Title(val rendered: String)
