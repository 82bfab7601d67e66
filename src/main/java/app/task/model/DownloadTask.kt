package app.task.model

/** One file to download from [url] into the file [name] of [directory]. */
data class DownloadTask(val url: String, val fileName: String, val name: String, val directory: String)
