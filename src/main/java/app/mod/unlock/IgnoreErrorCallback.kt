package app.mod.unlock

import o.a.b.q_2
import o.a.b.u_2

/**
 * Error listener that ignores failures.
 */
object IgnoreErrorCallback : q_2.a {
    /**
     * Empty body: errors change no state, so nothing like FAILED is posted.
     */
    override fun a(error: u_2) {
    }

}
