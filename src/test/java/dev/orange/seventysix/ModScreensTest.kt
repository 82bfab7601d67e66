/*
 * Robolectric UI tests drive the loaded app through its mod screens against a local content
 * server, which is started before each test and stopped after it. Each test reaches a screen by
 * tapping through AppDriver: the free mod card dialog, the mod page, the premium list or the
 * unlocked list. It then checks the texts, visibilities, countdowns, dialogs, preferences and
 * started intents it finds there. Countdowns and the tooltip are read only after waiting with
 * AppDriver.idle or idleUntil. The expected titles, counts and ad URLs come from the server's
 * data, so changing that data means changing these assertions.
 */
package dev.orange.seventysix

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import contentserver.ContentServer
import dev.orange.seventysix.fragments.MainFragment
import dev.orange.seventysix.fragments.ModPageFragment
import dev.orange.seventysix.fragments.PremiumModsFragment
import dev.orange.seventysix.fragments.UnlockedModsFragment
import iribgeh.bedwars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ModScreensTest {
    /**
     * The server is started before the activity is launched, so the app's first loads have
     * something to answer them. It is stopped after every test, so each test gets a fresh one.
     */
    private lateinit var server: ContentServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = AppDriver.startServer()
        activity = AppDriver.launchLoaded()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The index picks a row of the free list; in these tests 0 is Sky Castle and 1 is Forest
     * Explorer Skins.
     */
    private fun openFreeMod(index: Int = 0): AlertDialog = AppDriver.openFreeMod(activity, index)

    /**
     * This switches to the premium screen through the top bar and checks that it arrived before
     * returning the list rows for callers to tap or read.
     */
    private fun openPremium(): List<View> {
        AppDriver.tap(AppDriver.find(activity, R.id.topbar_premium))
        assertTrue(AppDriver.screen(activity) is PremiumModsFragment)
        return AppDriver.rows(AppDriver.find(activity, R.id.premium_mod_rv))
    }

    /**
     * AlertDialog is not a View, so a dialog is searched with its own findViewById and anything
     * else is cast to View.
     */
    private fun text(view: Any, id: Int): String =
        (if (view is AlertDialog) view.findViewById<TextView>(id) else (view as View).findViewById<TextView>(id)).text.toString()

    @Test
    fun aFreeModOpensTheCardDialogWhoseDetailsShowATooltipAndOpenTheModPage() {
        val dialog = openFreeMod()
        assertEquals("Sky Castle", text(dialog, R.id.item_mod_title))
        // The card lists two ads; the ad test at the end taps both of them.
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.item_ads).adapter!!.itemCount)
        // The latest popup is read only once the dialog's image has loaded, and it must then be
        // the Details tooltip.
        AppDriver.idleUntil { dialog.findViewById<ImageView>(R.id.item_mod_image).drawable != null }
        val tooltip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertEquals("Details", (tooltip.contentView as TextView).text)
        // After 3100 ms the tooltip is expected to have hidden by itself, without any tap.
        AppDriver.idle(3100)
        assertFalse(tooltip.isShowing)
        // The info button closes the card dialog and replaces the screen with the page of the same
        // mod.
        AppDriver.tap(dialog.findViewById(R.id.item_mod_info_btn))
        assertFalse(dialog.isShowing)
        assertEquals("Sky Castle", text(AppDriver.screen(activity).requireView(), R.id.mod_page_title))
    }

    @Test
    fun theModPageShowsTheModWithItsHtmlImageAndOpensTheDialogs() {
        AppDriver.tap(openFreeMod(1).findViewById(R.id.item_mod_info_btn))
        val page = AppDriver.screen(activity) as ModPageFragment
        assertEquals("Forest Explorer Skins", page.binding.modPageTitle.text.toString())
        assertTrue(page.binding.modPageContent.text.toString().contains("skins"))
        // The content's single ImageSpan gets a nonzero width only after its picture has arrived,
        // and both page images must be set as well, so all three are awaited together.
        AppDriver.idleUntil {
            (page.binding.modPageContent.text as Spanned).getSpans(0, 1000, ImageSpan::class.java).single().drawable.bounds.width() > 0 &&
                page.binding.modPageImage.drawable != null && page.binding.modPageImageTop.drawable != null
        }
        // On an unlocked mod the install button reopens the card dialog of the same mod.
        AppDriver.tap(page.binding.modPageInstallBtn)
        assertEquals("Forest Explorer Skins", text(AppDriver.dialog(), R.id.item_mod_title))
        AppDriver.dialog().dismiss()
        // Back leaves the mod page, so the premium list can be opened from the main screen.
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.tap(openPremium()[0])
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.item_mod_info_btn))
        val locked = AppDriver.screen(activity) as ModPageFragment
        // A locked premium mod hides the install button and shows the timer wrapper with the
        // premium text in its place.
        assertEquals(View.GONE, locked.binding.modPageInstallBtn.visibility)
        assertEquals(View.VISIBLE, locked.binding.modPageTimerWrapper.visibility)
        assertEquals(activity.getString(R.string.some_time_premium), locked.binding.modPageUnlockedText.text.toString())
        AppDriver.idle(1000)
        // After one second the first premium mod's countdown shows 23 hours and some minutes and
        // seconds, the same value the premium-list test expects for row 0.
        assertTrue(locked.binding.modPageTimer.text.matches(Regex("23:\\d\\d:\\d\\d")))
        // Tapping the timer on a locked page opens that mod's card dialog.
        AppDriver.tap(locked.binding.modPageTimerWrapper)
        assertEquals("Desert Temple Adventure", text(AppDriver.dialog(), R.id.item_mod_title))
    }

    @Test
    fun thePremiumScreenCountsDownEachLockedModAndOpensItsDialog() {
        val rows = openPremium()
        assertEquals(4, rows.size)
        AppDriver.idle(1000)
        // After one second, row i's countdown starts with 24*(i+1)-1 hours. For i = 0 that is
        // "23:", then 47 and 71, and for i = 3 it is "95:".
        rows.forEachIndexed { i, row -> assertTrue(text(row, R.id.item_mod_timer).startsWith("%02d:".format(24 * (i + 1) - 1))) }
        // The fourth row is Pastel Blocks.
        AppDriver.tap(rows[3])
        val dialog = AppDriver.dialog()
        assertEquals("Pastel Blocks", text(dialog, R.id.item_mod_title))
        val timer = text(dialog, R.id.item_mod_timer)
        AppDriver.idle(1000)
        // The dialog's own timer keeps ticking, so its text changes within a second.
        assertNotEquals(timer, text(dialog, R.id.item_mod_timer))
        dialog.dismiss()
        AppDriver.tap(AppDriver.find(activity, R.id.action_bar_back))
        assertTrue(AppDriver.screen(activity) is MainFragment)
    }

    @Test
    fun theUnlockedScreenCountsTheOpenModsAndAsksForARatingUntilRated() {
        AppDriver.tap(AppDriver.find(activity, R.id.to_unlocked))
        // In a fresh run none of the four mods is unlocked.
        assertEquals("0 of 4 unlocked", text(AppDriver.screen(activity).requireView(), R.id.to_premium))
        val rows = AppDriver.rows(AppDriver.find(activity, R.id.unlocked_mod_rv))
        assertEquals(4, rows.size)
        rows.forEach { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.body_empty).visibility) }
        val prefs = activity.getPreferences(Context.MODE_PRIVATE)
        // The defaults are chosen so that a missing key fails each check. Opening the unlocked
        // screen must have stored showRateUs as false while the rating dialog is up. Rate later
        // then sets it back to true, and the dialog comes again on the next visit.
        assertFalse(prefs.getBoolean("showRateUs", true))
        AppDriver.tap(AppDriver.dialog().getButton(DialogInterface.BUTTON_NEUTRAL))
        assertTrue(prefs.getBoolean("showRateUs", false))

        AppDriver.tap(AppDriver.find(activity, R.id.topbar_back))
        assertTrue(AppDriver.screen(activity) is MainFragment)
        AppDriver.tap(AppDriver.find(activity, R.id.to_unlocked))
        val rating = AppDriver.dialog()
        ((shadowOf(rating).view as ViewGroup).getChildAt(0) as RatingBar).rating = 2f
        AppDriver.tap(rating.getButton(DialogInterface.BUTTON_POSITIVE))
        val feedback = AppDriver.dialog()
        assertNotEquals(rating, feedback)
        AppDriver.tap(feedback.getButton(DialogInterface.BUTTON_POSITIVE))
        // Sending the feedback shows the thanks toast.
        assertEquals(activity.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast())

        // When the premium screen is opened from the unlocked screen, back returns to the unlocked
        // screen, not to the main screen.
        AppDriver.tap(AppDriver.find(activity, R.id.to_premium))
        assertTrue(AppDriver.screen(activity) is PremiumModsFragment)
        AppDriver.tap(AppDriver.find(activity, R.id.action_bar_back))
        assertTrue(AppDriver.screen(activity) is UnlockedModsFragment)
    }

    @Test
    fun tappingAnAdInEachDialogOpensItsUrlAndAnEmptyUrlNothing() {
        val card = openFreeMod()
        val download = AppDriver.openDownloadDialog()
        AppDriver.tap(openPremium()[0])
        // The same ad list is shown in the free card dialog, the download dialog and a premium
        // card dialog, and each is checked in turn.
        for (dialog in listOf(card, download, AppDriver.dialog())) {
            val ads = AppDriver.rows(dialog.findViewById(R.id.item_ads))
            AppDriver.tap(ads[0])
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            // The ad URL comes from the data's {base}, which the content server replaces with its
            // own address.
            assertEquals("http://127.0.0.1:8976/ads/1", intent.dataString)
            AppDriver.tap(ads[1])
            // The second ad has an empty URL, so tapping it starts no activity.
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }
}
