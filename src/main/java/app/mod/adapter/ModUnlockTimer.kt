/*
 * Runs a countdown on a premium row and writes the remaining time into its label on each tick.
 * When it finishes, it hides the label and marks the mod unlocked.
 */
package app.mod.adapter

import android.os.CountDownTimer
import android.view.View
import dev.orange.seventysix.mod.ModData
import java.util.Locale
import java.util.concurrent.TimeUnit

class ModUnlockTimer(
    private val holder: PremiumModAdapter.PremiumViewHolder,
    private val mod: ModData,
    millisInFuture: Long,
    countDownInterval: Long
): CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        holder.binding.labelText.visibility = View.INVISIBLE
        mod.unlocked = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Each field is the remainder below the next larger unit. For example, 3,725,000 ms gives
        // 1 h, then 62 − 60 = 2 min, then 3725 − 3720 = 5 s, shown as 01:02:05.
        holder.binding.labelText.text = String.format(
            Locale.ROOT, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        )
    }
}
