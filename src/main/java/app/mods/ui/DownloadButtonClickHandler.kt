/*
 * Drives the mod dialog's download button through the DownloadState values held in the fragment's
 * state. A click in DOWNLOAD or INSTALL advances the state, disables the button and starts the
 * fragment's progress. A click in FINISH hands the saved file to an external app. Any other state,
 * including null, starts a new download. That download comes from DownloadTasks.create, is
 * observed on the main thread, and reports progress, completion and errors to the listener
 * classes, while DownloadStateObserver reacts to each state change.
 */
package app.mods.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Button
import androidx.core.content.FileProvider
import app.mods.ui.DownloadState.CHECK
import app.mods.ui.DownloadState.DOWNLOAD
import app.mods.ui.DownloadState.FINISH
import app.mods.ui.DownloadState.INSTALL
import app.task.DownloadTasks
import app.task.dispatch.DefaultDispatcher
import app.task.model.DownloadTask
import app.task.registry.TaskLockManager
import app.task.request.DefaultRequest
import app.task.storage.DefaultStorage
import app.task.validation.DefaultValidator
import app.ui.binding.ItemHeaderBinding
import dev.orange.seventysix.fragments.OpenModFragment
import dev.orange.seventysix.mod.DownloadFile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File

class DownloadButtonClickHandler(
    private val fragment: OpenModFragment,
    private val dialog: AlertDialog,
    private val binding: ItemHeaderBinding
) : (DownloadFile, Button) -> Unit {

    override fun invoke(downloadFile: DownloadFile, button: Button) {
        when (fragment.state.value) {
            // INSTALL moves to CHECK, and the button is disabled so further taps cannot advance
            // the state again.
            INSTALL -> {
                fragment.requireActivity()
                fragment.state.value = CHECK
                button.isEnabled = false
                fragment.startProgress(button)
                return
            }
            DOWNLOAD -> {
                fragment.requireActivity()
                fragment.state.value = INSTALL
                button.isEnabled = false
                fragment.startProgress(button)
                return
            }
            FINISH -> {
                // Acts only when the status text names this file; an empty name skips the launch
                // but still closes the dialog.
                if (fragment.statusText == downloadFile.name) {
                    if (fragment.statusText.isNotEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        val context = fragment.requireContext()
                        val file = File(
                            fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            fragment.statusText
                        )
                        // The URI comes from the app's FileProvider, so the receiving app gets
                        // temporary read access through FLAG_GRANT_READ_URI_PERMISSION instead of
                        // a raw file path.
                        val uri = FileProvider.getUriForFile(context, "iribgeh.bedwars.provider", file)
                        intent.type = ".mcpack"
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        // The MIME type is looked up from the URI's extension and falls back to
                        // text/plain when the extension is unknown.
                        val mimeType = MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                        intent.setDataAndType(uri, mimeType ?: "text/plain")
                        intent.setPackage("com.mojang.minecraftpe")
                        fragment.requireActivity().startActivity(Intent.createChooser(intent, "Open with"))
                    }
                    dialog.dismiss()
                }
                return
            }
            else -> {}
        }

        val fileName = downloadFile.name
        val url = downloadFile.url

        // Reached when the state is null, ERROR or CHECK.
        fragment.state.value = DOWNLOAD

        val task = DownloadTask(
            url = url,
            fileName = fileName,
            name = fileName,
            directory = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        )

        // Results are moved to the main thread so the three handlers can update views and the
        // state directly.
        val disposable: Disposable? = DownloadTasks.create(
            task,
            DownloadTasks.defaultHeaders,
            3,
            5242880L, // 5 MiB
            DefaultDispatcher,
            DefaultValidator,
            DefaultStorage,
            DefaultRequest,
            TaskLockManager
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = DownloadErrorHandler(fragment),
                onComplete = DownloadCompleteCallback(fragment, fileName, button),
                onNext = DownloadProgressListener(fragment, button)
            )

        // Kept on the fragment so the running download can be disposed from there.
        fragment.progressJob = disposable
        fragment.state.observe(fragment.viewLifecycleOwner, DownloadStateObserver(fragment, dialog, binding, button))
        fragment.requireActivity()
    }

}
