/*
 * Data class of three strings; equality and copy cover img, name and url.
 */
package dev.orange.seventysix.ads

data class AdsAppData(
    val img: String,
    val name: String,
    val url: String
)
