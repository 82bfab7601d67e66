/*
 * Counts down until a mod unlocks, showing the remaining time as hours, minutes and seconds; when
 * it finishes it reveals the install button and marks the mod unlocked.
 */
package app.mods.ui

import android.os.CountDownTimer
import android.view.View
import dev.orange.seventysix.fragments.ModPageFragment
import iribgeh.bedwars.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class ModUnlockTimer(
    private val fragment: ModPageFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        val binding = fragment.binding
        binding.modPageInstallBtn.visibility = View.VISIBLE
        binding.modPageTimerWrapper.visibility = View.GONE
        binding.modPageUnlockedText.text = fragment.getString(R.string.some_time)
        fragment.mod.unlocked = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Each field is the total minus the larger units: 3,725,000 ms gives 1 h, 62−60=2 min and
        // 3725−3720=5 s, shown as 01:02:05. Locale.ROOT keeps the digits ASCII.
        fragment.binding.modPageTimer.text = String.format(
            Locale.ROOT,
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished), // hour
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS
                .toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), // minute
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES
                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) // second
        )
    }

}
