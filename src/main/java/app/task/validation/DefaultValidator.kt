/*
 * Judges completeness by size alone: a regular file whose byte length equals the expected one; -1
 * never matches.
 */
package app.task.validation

import java.io.File

interface Validator {
    /** Whether [file] is already the whole download of [length] bytes. */
    fun isComplete(file: File, length: Long): Boolean
}

object DefaultValidator : Validator {
    override fun isComplete(file: File, length: Long): Boolean = file.isFile && file.length() == length
}
