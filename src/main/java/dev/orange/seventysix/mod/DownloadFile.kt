/*
 * Groups five string fields into one immutable value compared field by field.
 */
package dev.orange.seventysix.mod

data class DownloadFile(
    val ID: String,
    val name: String,
    val path: String,
    val title: String,
    val url: String
)
