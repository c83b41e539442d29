/*
 * A WorkManager worker that posts a weight-update notification and then hands the reminder
 * settings it was given to ReminderScheduler. doWork reads a channel id and a JSON-serialized
 * WeightReminderEntity from its input data. It then calls showNotification, then schedules, and
 * reports failure if any step throws. showNotification builds a notification that opens
 * SplashActivity in a fresh task and, on Android O and later, registers the channel before
 * posting.
 */
package ir.norrenix.diet.utils.reminderUtility

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.splash.SplashActivity
import app.reminder.scheduling.ReminderScheduler

class PeriodicWeightReminder(val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        // Serves both as the input-data key and as the fallback channel id when that key is
        // absent.
        var channelId = "channelId"

        try {
            val chId = inputData.getString(channelId) ?: channelId
            // Jackson parses the "Weight" input. A missing or malformed value throws here, so the
            // work ends in Result.failure before any notification is shown.
            val weightData = ObjectMapper().readValue(inputData.getString("Weight"), WeightReminderEntity::class.java)

            // The notification is posted before scheduling, so if scheduling throws, the user has
            // already seen it while the work still reports failure.
            showNotification(chId)
            ReminderScheduler.scheduleWeightReminders(context, weightData)


        } catch (e: Exception) {

            e.printStackTrace()

            return Result.failure()
        }

        return Result.success()
    }


    fun showNotification(channelId: String) {
        val resultIntent = Intent(context, SplashActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes a tap discard the app's existing task and start
        // over at SplashActivity.
        resultIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(resultIntent)
        val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)


        val mBuilder = NotificationCompat.Builder(context, channelId)
        mBuilder.setContentIntent(resultPendingIntent)
        mBuilder.setContentTitle("وزن")
        mBuilder.setContentText("وزن خود را بروزرسانی کنید تا تغییرات را در نمودار ببینید. \u2696\uFE0F")

        mBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
        mBuilder.setSmallIcon(R.drawable.ic_notification)
        mBuilder.setSound(android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION))
        mBuilder.setVibrate(longArrayOf(0, 100, 200, 300))
        mBuilder.setAutoCancel(true)
        mBuilder.color = ContextCompat.getColor(context!!, R.color.colorAccent)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's name equals its id. On O and later the channel has to exist before
            // posting, or the notification is not shown.
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            mBuilder.setChannelId(channelId)
            notificationManager.createNotificationChannel(channel)
        }
        // Because the id is fixed at 1, each run replaces the previous weight notification instead
        // of adding another one.
        notificationManager.notify(1, mBuilder.build())
    }
}
