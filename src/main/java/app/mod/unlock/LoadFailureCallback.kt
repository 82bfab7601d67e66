/*
 * Sets the view model's load state to FAILED when a Volley request errors, so observers of state
 * see the failure.
 */
package app.mod.unlock

import com.android.volley.Response
import com.android.volley.VolleyError

class LoadFailureCallback(private val viewModel: ModsViewModel) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        viewModel.state.value = LoadState.FAILED

    }

}
