package app.task

/** How far one download is: [bytes] written of [total] (-1 when the server gave no length). */
class DownloadProgress(val bytes: Long, val total: Long) {

    /** The whole percent done, e.g. "42". */
    override fun toString(): String = (if (total > 0) bytes * 100 / total else 0L).toString()
}
