package app.mod.unlock

import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * Error listener that ignores failures.
 */
object IgnoreErrorCallback : Response.ErrorListener {
    /**
     * Empty body: errors change no state, so nothing like FAILED is posted.
     */
    override fun onErrorResponse(error: VolleyError) {
    }

}
