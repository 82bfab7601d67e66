/*
 * Turns an alarm broadcast into a notification. Its title, text, icon and id come from the
 * intent's extras, and the channel is created on each receipt where channels exist.
 */
package dev.orange.seventysix.utlis

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import dev.orange.seventysix.MainActivity

/**
 * Receives the daily alarm and posts the notification its extras carry; a tap opens MainActivity.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val title = intent.getStringExtra("notificationTitle")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second one; the title extra also
            // names the channel.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Request code 0 and the same intent give the same PendingIntent each time; FLAG_IMMUTABLE
        // is required from Android 12.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(intent.getIntExtra("notificationIcon", 0))
            .setContentTitle(title)
            .setContentText(intent.getStringExtra("notificationText"))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // A missing id extra gives 0, and posting again under the same id replaces the earlier
        // notification.
        manager.notify(intent.getIntExtra("notificationId", 0), notification)
    }

    companion object {
        const val CHANNEL_ID = "daily"
    }
}
