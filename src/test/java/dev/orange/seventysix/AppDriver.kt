/*
 * Tests chain these helpers. startServer comes first, then launch or launchLoaded. screen and find
 * reach views, tap and the dialog helpers act, and idle or idleUntil let posted work and network
 * replies through.
 */
package dev.orange.seventysix

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.mod.adapter.ModAdapter
import com.squareup.picasso.PicassoProvider
import contentserver.ContentServer
import iribgeh.bedwars.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/**
 * Drives the app under Robolectric for the tests and the start: the content server stand-in,
 * the launch from MainActivity, taps, and waits on the main looper while the network answers.
 */
object AppDriver {

    fun startServer(): ContentServer = ContentServer.start(8976, File("stubs/server/data"))

    fun launch(): MainActivity {
        // Registers Picasso's provider so Picasso has its context before the activity loads any
        // image.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Launches the app and waits until the main screen lists the mods from the server. */
    fun launchLoaded(): MainActivity = launch().also { activity ->
        idleUntil { screen(activity).view?.findViewById<RecyclerView>(R.id.free_mod_rv)?.adapter is ModAdapter }
    }

    /**
     * Runs the main looper until [done] holds, failing after [seconds] of real time. The looper's
     * clock moves on with the real one, so that batched and delayed posts (Picasso's) arrive.
     */
    fun idleUntil(seconds: Int = 20, done: () -> Boolean) {
        val end = System.nanoTime() + seconds * 1_000_000_000L
        while (!done()) {
            // Each round runs 20 ms of looper time and sleeps 20 ms of real time; check throws
            // IllegalStateException once the deadline passes.
            check(System.nanoTime() < end) { "timed out" }
            idle(20)
            Thread.sleep(20)
        }
    }

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * The nav host's primary navigation fragment is the current destination; either !! throws if
     * there is none yet.
     */
    fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
            .childFragmentManager.primaryNavigationFragment!!

    fun <T : View> find(activity: MainActivity, id: Int): T = screen(activity).requireView().findViewById(id)

    fun tap(view: View) {
        view.performClick()
        idle(20)
    }

    /**
     * With no dialog shown, the null result fails the cast.
     */
    fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Taps a free mod on the main screen and returns the dialog it opens. */
    fun openFreeMod(activity: MainActivity, index: Int = 0): AlertDialog {
        tap(rows(find(activity, R.id.free_mod_rv))[index])
        return dialog()
    }

    /** Grants the storage permissions and taps the open card dialog's install button. */
    fun openDownloadDialog(): AlertDialog {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        // tap idles 20 ms of looper time, so the dialog this opens exists before dialog() reads
        // the latest one.
        tap(dialog().findViewById(R.id.item_mod_install_btn))
        return dialog()
    }

    /** The rows a list shows, laid out on a phone-sized area. */
    fun rows(list: RecyclerView): List<View> {
        // Measuring 1080 px wide and at most 4000 px tall, then laying out, makes the RecyclerView
        // create its rows; only rows that fit are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
