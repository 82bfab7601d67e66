/*
 * Any download failure, whatever its cause, just moves the fragment's state to ERROR.
 */
package app.mods.ui

import dev.orange.seventysix.fragments.OpenModFragment

class DownloadErrorHandler(
    private val fragment: OpenModFragment
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        fragment.state.value = DownloadState.ERROR
    }

}
