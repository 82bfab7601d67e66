/*
 * Drives a countdown on a grid item. Each tick writes the remaining time as hours, minutes and
 * seconds into the label, and onFinish hides the label and marks the mod unlocked.
 */
package app.mods.ui

import android.os.CountDownTimer
import android.view.View
import app.ui.binding.ItemGridBinding
import dev.orange.seventysix.mod.ModData
import java.util.Locale
import java.util.concurrent.TimeUnit

class ModUnlockCountdown(
    private val binding: ItemGridBinding,
    private val mod: ModData,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        binding.labelText.visibility = View.INVISIBLE
        mod.unlocked = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Minutes and seconds are what remains after whole hours and whole minutes. Hours are not
        // wrapped at a day, so 90,061,000 ms shows 25:01:01.
        binding.labelText.text = String.format(
            Locale.ROOT, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        )
    }

}
