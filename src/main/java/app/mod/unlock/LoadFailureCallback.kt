package app.mod.unlock

import o.a.b.q_2
import o.a.b.u_2

/**
 * Any load error moves state to FAILED.
 */
class LoadFailureCallback(private val viewModel: ModsViewModel) : q_2.a {
    override fun a(error: u_2) {
        viewModel.state.j(LoadState.FAILED)

    }

}
