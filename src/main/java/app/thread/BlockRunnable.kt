/*
 * Adapts a lambda to Runnable for APIs such as Handler.post.
 */
package app.thread

class BlockRunnable(private val block: () -> Unit) : Runnable {
    override fun run() = block.invoke()
}
