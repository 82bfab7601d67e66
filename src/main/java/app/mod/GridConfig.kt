/*
 * Holds one mutable span count shared across the whole process, starting at 7.
 */
package app.mod

object GridConfig {
    var spanCount = 7
}
