package ir.norrenix.diet.utils.reminderUtility

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.WorkManager
import app.reminder.scheduling.ReminderScheduler
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.splash.SplashActivity
import java.util.concurrent.TimeUnit

/**
 * Meal and water reminder: posts the reminder's message, then schedules the next one. A meal
 * reminder ("VelveLin" channel) is scheduled again at its time; a water reminder (its meal named
 * with the "Water" suffix) comes back one day later under the same unique name and tag.
 */
class PeriodicBackgroundNotification(val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    override fun doWork(): Result {
        try {
            val channelId = inputData.getString("channelId") ?: "channelId"
            val meal = ObjectMapper().readValue(inputData.getString("Meal"), VelveLinEntity::class.java)
            showNotification(channelId, meal.message)
            if (meal.meal.endsWith("Water")) {
                val request = OneTimeWorkRequest.Builder(PeriodicBackgroundNotification::class.java)
                    .setInitialDelay(1, TimeUnit.DAYS)
                    .setInputData(inputData)
                    .addTag(meal.meal)
                    .build()
                WorkManager.getInstance(context)
                    .beginUniqueWork(meal.meal, ExistingWorkPolicy.REPLACE, request)
                    .enqueue()
            } else {
                ReminderScheduler.scheduleVelveLin(context, meal)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure()
        }
        return Result.success()
    }

    fun showNotification(channelId: String, message: String) {
        val resultIntent = Intent(context, SplashActivity::class.java)
        resultIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(resultIntent)
        val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, channelId)
            .setContentIntent(resultPendingIntent)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, R.color.colorAccent))
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        notificationManager.notify(message.hashCode(), builder.build().apply { flags = flags or Notification.FLAG_AUTO_CANCEL })
    }
}
