/*
 * Launches, waits for the list's adapter, then for two more real seconds, and then walks and draws
 * the view tree; the server lives only for this run.
 */
package dev.orange.seventysix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mod.adapter.ModAdapter
import iribgeh.bedwars.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start, not a test: starts the content server stand-in, launches MainActivity under
 * Robolectric, waits until the main screen shows its list, prints the texts on that screen and
 * saves a picture of it to target/main-screen.png. README.md gives the command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val server = AppDriver.startServer()
        try {
            val activity = AppDriver.launch()
            // The wait ends when the list's adapter is a ModAdapter; until then idleUntil keeps
            // running the looper, failing after 20 seconds.
            AppDriver.idleUntil { AppDriver.screen(activity).view?.findViewById<RecyclerView>(R.id.free_mod_rv)?.adapter is ModAdapter }
            // Gives Picasso a moment to bring the images from the server.
            val end = System.nanoTime() + 2_000_000_000L
            // The condition holds only after 2 seconds of real time, during which the looper keeps
            // running in 20 ms steps.
            AppDriver.idleUntil { System.nanoTime() > end }
            val root = activity.window.decorView
            println("Main screen:")
            printTexts(root)
            // The qualifiers give 360 by 760 dp at xhdpi, twice the base density, so a full-screen
            // decor view gives 720 by 1520 pixels.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            // The target directory must already exist, or opening the stream throws.
            File("target/main-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/main-screen.png")
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        // An invisible or gone view hides its whole subtree, so the walk stops there.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
