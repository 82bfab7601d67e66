/*
 * Drives the download row of the free mod's download dialog through the UI. One test covers a
 * failed download that is retried. The other covers the full path from the permission request
 * through download, install and check to open.
 */
package dev.orange.seventysix

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.mods.ui.DownloadState
import contentserver.ContentServer
import dev.orange.seventysix.fragments.OpenModFragment
import iribgeh.bedwars.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadJobTest {
    /**
     * A lateinit var, because one test stops the server and starts a new one that stop must close.
     */
    private lateinit var server: ContentServer

    @Before
    fun start() {
        server = AppDriver.startServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * single() throws unless the dialog's list shows exactly one row.
     */
    private fun openDownloadRow(): View =
        AppDriver.rows(AppDriver.openDownloadDialog().findViewById(R.id.item_download_item_rv)).single()

    @Test
    fun aFailedDownloadSetsErrorAndTheNextTapStartsItAgain() {
        val activity = AppDriver.launchLoaded()
        AppDriver.openFreeMod(activity)
        val button = openDownloadRow().findViewById<Button>(R.id.item_download_btn)
        // Stopping the server before the tap makes the download's request fail.
        server.stop()
        AppDriver.tap(button)
        val fragment = AppDriver.screen(activity) as OpenModFragment
        AppDriver.idleUntil { fragment.state.value == DownloadState.ERROR }
        // The new server takes the same port, so a second tap on the same button can succeed.
        server = AppDriver.startServer()
        AppDriver.tap(button)
        AppDriver.idleUntil { button.text.toString() == "Start install" }
    }

    @Test
    fun installAsksForStorageThenDownloadsInstallsChecksAndOpensTheFile() {
        val activity = AppDriver.launchLoaded()
        val card = AppDriver.openFreeMod(activity)
        AppDriver.tap(card.findViewById(R.id.item_mod_install_btn))
        // Without granted storage permissions the install button requests both, in this order, and
        // leaves the card dialog as the latest.
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(card, AppDriver.dialog())

        val row = openDownloadRow()
        assertEquals("Sky Castle pack", row.findViewById<TextView>(R.id.item_download_title).text.toString())
        val button = row.findViewById<Button>(R.id.item_download_btn)
        val percents = mutableListOf<Int>()
        // Records every percent the button shows, so the test can check that the last is 100 and
        // none goes backwards.
        button.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                Regex("Downloading (\\d+)%").matchEntire(text)?.let { percents += it.groupValues[1].toInt() }
            }
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable) {}
        })
        AppDriver.tap(button)
        AppDriver.idleUntil { button.text.toString() == "Start install" }
        assertEquals(100, percents.last())
        // A list equal to its sorted copy never decreases; equal neighbours are allowed.
        assertEquals(percents.sorted(), percents)
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sky_castle.mcpack")
        // The downloaded file must match the server's file byte for byte.
        assertArrayEquals(File("stubs/server/data/files/sky_castle.mcpack").readBytes(), file.readBytes())

        AppDriver.tap(button)
        assertTrue(button.text.startsWith("Installing"))
        // idle advances the looper clock by 15 seconds without waiting that long in real time, so
        // delayed steps finish.
        AppDriver.idle(15000)
        assertEquals("Check", button.text.toString())
        AppDriver.tap(button)
        AppDriver.idle(15000)
        assertEquals("Open", button.text.toString())
        // Clears earlier starts so nextStartedActivity is the one this tap fires.
        shadowOf(activity).clearNextStartedActivities()
        AppDriver.tap(button)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val open = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The chooser wraps an intent whose data is a content URI under the app's provider
        // authority, not a file path.
        assertEquals(Uri.parse("content://iribgeh.bedwars.provider/downloads/sky_castle.mcpack"), open.data)
    }
}
