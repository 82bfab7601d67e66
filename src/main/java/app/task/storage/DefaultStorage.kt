/*
 * Keeps a download's bytes in a temp file beside the target: prepare clears it, write fills it at
 * offsets, and commit renames it over the target, so the target appears in one step.
 */
package app.task.storage

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

interface Storage {
    /** Readies an empty place for the bytes of [target]. */
    fun prepare(target: File)

    /** Writes [input] from [offset] on, calling [onBytes] with the count of each block written. */
    fun write(target: File, offset: Long, input: InputStream, onBytes: (Int) -> Unit)

    /** Puts the whole file in [target]'s place. */
    fun commit(target: File)
}

/** Writes into "name.tmp" beside the target and renames it when whole. */
object DefaultStorage : Storage {

    private fun temp(target: File) = File(target.parentFile, target.name + ".tmp")

    override fun prepare(target: File) {
        target.parentFile?.mkdirs()
        // Deletes a temp file left by an earlier try so its old bytes cannot mix into this one.
        temp(target).delete()
    }

    override fun write(target: File, offset: Long, input: InputStream, onBytes: (Int) -> Unit) {
        // rw creates the file if missing; concurrent ranges each open it and seek to their own
        // offset.
        RandomAccessFile(temp(target), "rw").use { file ->
            file.seek(offset)
            val buffer = ByteArray(8192)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                file.write(buffer, 0, count)
                onBytes(count)
            }
        }
    }

    override fun commit(target: File) {
        if (!temp(target).renameTo(target)) throw IOException("Cannot move ${temp(target)} to $target")
    }
}
