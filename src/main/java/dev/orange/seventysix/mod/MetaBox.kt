/*
 * Wraps a list of DownloadFile; equality compares the list's elements in order.
 */
package dev.orange.seventysix.mod

data class MetaBox(val download_files: List<DownloadFile>)
