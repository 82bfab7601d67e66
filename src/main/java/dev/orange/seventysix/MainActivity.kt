/*
 * Single activity of the app: it only sets its layout, whose nav_host fragment holds the current
 * screen as AppDriver.screen reads it, and exposes the splashFinished flag.
 */
package dev.orange.seventysix

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import iribgeh.bedwars.R

/**
 * The launcher: hosts the navigation graph, whose start is the splash screen.
 */
class MainActivity : FragmentActivity() {

    /**
     * Set by the splash screen once it has sent its requests and handed over to the main screen.
     */
    var splashFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
