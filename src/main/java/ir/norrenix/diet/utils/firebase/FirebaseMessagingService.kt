/*
 * Receives push messages, shows them as system notifications and records new push tokens.
 * onMessageReceived passes payloads marked as coming from WebEngage to that SDK. It then shows a
 * plain notification when a notification payload exists. Otherwise it copies the data map into a
 * JSONObject and hands it to showActionNotification (a user action on a post or profile) or
 * showChannelNotification (a message naming its own channel, with an optional link, log id and
 * image). Every notification id and PendingIntent request code comes from the one process-wide
 * counter in NotificationIdGenerator. Image notifications are finished later by
 * NotificationImageTarget, and taps on channel notifications go through the
 * NotificationOnClickReceiver service.
 */
package ir.norrenix.diet.utils.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.bumptech.glide.Glide
import com.webengage.sdk.android.WebEngage

import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationCompat.InboxStyle

import com.google.firebase.messaging.RemoteMessage

import app.prefs.UserPreferences
import app.blog.prefs.SecurePreferences

import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.splash.SplashActivity
import ir.dorravo.Metrix

import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONObject

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    companion object

    /**
     * Process-wide counter shared by all three notification paths and NotificationImageTarget; the
     * first read of next returns 1.
     */
    object NotificationIdGenerator {
        @JvmField
        val counter = AtomicInteger(0)

        init {
            AtomicInteger(0)
        }
        /**
         * Each read increments, so one notification that reads a request code and then an id gets
         * two different numbers, e.g. 1 and 2 for the first message.
         */
        val next: Int
            get() = counter.incrementAndGet()
    }

    /**
     * Nothing happens when the message has neither data nor a notification part.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        if (remoteMessage.data.isNotEmpty() || remoteMessage.notification != null) {
            // Only the data map goes to WebEngage; the message still falls through to the branches
            // below, so the same payload can also produce a notification here.
            if (remoteMessage.data.containsKey("source") && remoteMessage.data["source"] == "webengage") {
                WebEngage.get().receive(remoteMessage.data)
            }
            // When a notification payload is present, its title and body are shown, and a tap opens the
            // splash screen. Otherwise the keys of the map decide what is shown.
            if (remoteMessage.notification != null) {
                val title = remoteMessage.notification!!.title
                val body = remoteMessage.notification!!.body
                try {
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // A request code of its own: with a shared one, FLAG_ONE_SHOT let only the first tap through.
                    val pendingIntent = PendingIntent.getActivity(this, NotificationIdGenerator.next, intent,
                            PendingIntent.FLAG_ONE_SHOT)
                    val defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    // Every plain notification is posted on this fixed channel id, which is also
                    // the channel's visible name on Android O and later.
                    val channel = "OneSignal"
                    val builder = Builder(this, channel)
                    builder.setSmallIcon(R.drawable.ic_notification)
                    builder.setContentTitle(title)
                    builder.setContentText(body)
                    builder.setAutoCancel(true)
                    builder.setColor(androidx.core.content.ContextCompat.getColor(App.context, R.color.blue))
                    builder.setSound(defaultRingtoneUri)
                    builder.setContentIntent(pendingIntent)
                    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // A failure in the big-text style is swallowed, so the notification is still
                    // posted with its one-line text.
                    try {
                        val bigTextStyle = BigTextStyle()
                        bigTextStyle.bigText(body)
                        builder.setStyle(bigTextStyle)
                    } catch (e: Exception) {
                    }
                    // From Android O a notification on an unregistered channel is not shown, so
                    // the channel is created before notify; creating an existing channel again
                    // keeps its current importance.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel_s8 = channel
                        val importance = NotificationManager.IMPORTANCE_DEFAULT
                        val notificationChannel = NotificationChannel(channel_s8, channel_s8, importance)
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                    // The id is read after the request code, so the first message gets request
                    // code 1 and notification id 2; fresh ids keep earlier notifications from
                    // being replaced.
                    notificationManager.notify(NotificationIdGenerator.next, builder.build())
                } catch (e: Exception) {
                    // Any failure while building or posting is printed, and this message shows
                    // nothing.
                    e.printStackTrace()
                }
            } else {
                try {
                    // Each entry of the data map is copied into a JSONObject so the checks below
                    // can use has and getString; getString throws when a key is absent.
                    val push = JSONObject()
                    val it: Iterator<Map.Entry<String, String>> = remoteMessage.data.entries.iterator()
                    while (it.hasNext()) {
                        val pair = it.next() as Map.Entry<*, *>
                        push.put(pair.key.toString(), pair.value)
                    }
                    // actionType takes priority over channel: a payload with both becomes an
                    // action notification, and a payload with neither shows nothing.
                    if (push.has("actionType")) {
                        // postId and commentId may be missing and then stay null. title,
                        // actionType, userName, userId and text are required: a missing one throws
                        // JSONException, the catch below prints it, and no notification appears.
                        val postId = if (push.has("postId")) push.getString("postId") else null
                        val commentId = if (push.has("commentId")) push.getString("commentId") else null
                        showActionNotification(push.getString("title"), push.getString("actionType"),
                                push.getString("userName"), push.getString("userId"),
                                postId, commentId, push.getString("text"))
                    } else if (push.has("channel")) {
                        // The payload's channel value becomes the notification channel id, and the
                        // original map is passed on rather than the JSONObject.
                        val channel = push.getString("channel")
                        showChannelNotification(channel, remoteMessage.data)
                    }
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                }
            }
        }
    }

    /**
     * Registers the new push token with WebEngage and Metrix and stores it locally.
     */
    override fun onNewToken(token: String) {

        // All calls share one try, so a failure in an earlier call skips the later ones, including
        // storing the token.
        try {
            WebEngage.get().setRegistrationID(token)
            Metrix.setPushToken(token)
            // The updatedFirebaseToken flag is set to false in both preference stores before the
            // token is saved under firebaseToken.
            UserPreferences.getInstance(App.context).prefs.edit().putBoolean("updatedFirebaseToken", false).apply()
            SecurePreferences.getInstance(App.context).prefs.edit().putBoolean("updatedFirebaseToken", false).apply()
            UserPreferences.getInstance(App.context).prefs.edit().putString("firebaseToken", token).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the notification for a social action. actionType picks the screen that opens on tap,
     * and the text reads "userName:text". On Android N and later a group summary is posted along
     * with it.
     */
    fun showActionNotification(title: String, actionType: String, userName: String, userID: String, postId: String?,
                               commentId: String?, text: String) {
        try {
            var profileIntent: Intent
            // The three FOLLOW types open the profile with userId and userName; COMMENT and REPLY
            // open the post with PostId and CommentId; any other type opens the post with PostId
            // alone, passing a null postId as is.
            when (actionType) {
                "FOLLOW_ACCEPT" -> profileIntent = Intent(this, TribuneUserProfileActivity::class.java)
                        .putExtra("userId", userID)
                        .putExtra("userName", userName).putExtra("Notification", "Notification")
                "FOLLOW" -> profileIntent = Intent(this, TribuneUserProfileActivity::class.java)
                        .putExtra("userId", userID)
                        .putExtra("userName", userName).putExtra("Notification", "Notification")
                "FOLLOW_REQUEST" -> profileIntent = Intent(this, TribuneUserProfileActivity::class.java)
                        .putExtra("userId", userID)
                        .putExtra("userName", userName).putExtra("Notification", "Notification")
                "COMMENT" -> profileIntent = Intent(this, TribunePostDetailActivity::class.java)
                        .putExtra("PostId", postId)
                        .putExtra("CommentId", commentId).putExtra("Notification", "Notification")
                "REPLY" -> profileIntent = Intent(this, TribunePostDetailActivity::class.java)
                        .putExtra("PostId", postId)
                        .putExtra("CommentId", commentId).putExtra("Notification", "Notification")
                else -> profileIntent = Intent(this, TribunePostDetailActivity::class.java)
                        .putExtra("PostId", postId)
                        .putExtra("Notification", "Notification")
            }


            // A request code of its own keeps this notification's extras: with a shared one, each
            // call replaced the extras of every notification posted before.
            val pi = PendingIntent.getActivity(this, NotificationIdGenerator.next, profileIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT)


            val defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // Action notifications use their own fixed channel, whose id also forms the group key
            // "TribuneGroup" below.
            val channel = "Tribune"
            val builder = Builder(this, channel)


            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setContentTitle(title)
            builder.setContentText("$userName:$text")
            builder.setAutoCancel(true)
            builder.setColor(androidx.core.content.ContextCompat.getColor(App.context, R.color.blue))

            builder.setSound(defaultRingtoneUri)
            builder.setGroup(channel + "Group")
            builder.setContentIntent(pi)

            // A second builder creates the group summary, with the same channel, group, text and
            // tap target, but with an InboxStyle under a fixed title instead of big text.
            val secondBuilder = Builder(this, channel)
            secondBuilder.setSmallIcon(R.drawable.ic_notification)
            secondBuilder.setContentTitle(title)
            secondBuilder.setContentText("$userName:$text")
            secondBuilder.setAutoCancel(true)
            secondBuilder.setSound(defaultRingtoneUri)
            secondBuilder.setGroup(channel + "Group")
            secondBuilder.setColor(androidx.core.content.ContextCompat.getColor(App.context, R.color.blue))
            val summaryNotification = InboxStyle()
            summaryNotification.setBigContentTitle("تریبون")
            secondBuilder.setStyle(summaryNotification)
            secondBuilder.setContentIntent(pi)
            // Marks this builder's notification as the group's summary entry.
            secondBuilder.setGroupSummary(true)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            try {
                val bigText = BigTextStyle()
                bigText.bigText("$userName:$text")
                builder.setStyle(bigText)
            } catch (e: Exception) {
            }
            // The channel is created with default importance before either notification is posted,
            // because a missing channel blocks the post on Android O and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(channel, channel,
                        NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The summary is posted only on Android N and later; older versions get just the
            // single notification, through the framework manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val instanceCompat = androidx.core.app.NotificationManagerCompat.from(this)
                instanceCompat.notify(NotificationIdGenerator.next, builder.build())
                // The summary always uses id 0, so each new action notification replaces the
                // previous summary, while single notifications keep getting new ids from the
                // counter.
                instanceCompat.notify(0, secondBuilder.build())
            } else {
                notificationManager.notify(NotificationIdGenerator.next, builder.build())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Has no try of its own except around the final text-only post, so errors before that point go
     * to the caller's catch in onMessageReceived. A tap starts NotificationOnClickReceiver with
     * the payload's actionUrl and id.
     */
    fun showChannelNotification(channel: String, map: Map<String, String>) {
        val push = JSONObject()
        val it: Iterator<Map.Entry<String, String>> = map.entries.iterator()
        while (it.hasNext()) {
            val pair = it.next() as Map.Entry<*, *>
            push.put(pair.key.toString(), pair.value)
        }
        // The intent targets a Service, so the tap is delivered through PendingIntent.getService
        // rather than by opening an activity directly.
        val notificationIntent = Intent(App.context, NotificationOnClickReceiver::class.java)
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // actionUrl and id are optional. Without actionUrl the receiver opens the splash screen,
        // and without id it writes no log row.
        if (push.has("actionUrl")) {
            notificationIntent.putExtra("actionUrl", push.getString("actionUrl"))
        }
        if (push.has("id")) {
            notificationIntent.putExtra("notificationId", push.getString("id"))
        }
        // A request code of its own keeps this notification's actionUrl and notificationId: with a
        // shared one, each call overwrote the extras of every notification posted before.
        val contentIntent = PendingIntent.getService(App.context, NotificationIdGenerator.next, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = Builder(App.context, channel)
        builder.setContentIntent(contentIntent)
        // title and body are optional; a missing one leaves that text unset on the notification.
        if (push.has("title")) {
            builder.setContentTitle(push.getString("title").toString())
        }
        if (push.has("body")) {
            builder.setContentText(push.getString("body").toString())
        }
        builder.setSmallIcon(R.drawable.ic_notification)
        val defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(defaultRingtoneUri)
        // Milliseconds alternating wait and vibrate: start at once, vibrate 100, pause 200,
        // vibrate 300.
        builder.setVibrate(longArrayOf(0, 100, 200, 300))
        builder.setAutoCancel(true)
        builder.setOnlyAlertOnce(true)
        builder.setColor(androidx.core.content.ContextCompat.getColor(App.context, R.color.colorAccent))

        val manager = App.context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: CharSequence = channel // The user-visible name of the channel.
            // Channels created here get high importance, unlike the default importance of the
            // other two paths; the first creation of a channel id sets its importance.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channel, channelName, importance)
            builder.setChannelId(channel)
            manager.createNotificationChannel(mChannel)
        }
        // onMessageReceived runs on a background thread, while Glide's into must run on the main
        // thread, so the request starts through a main-looper Handler and NotificationImageTarget
        // posts the notification once the bitmap arrives.
        if (push.has("imageUrl")) {
            val firstTarget = Glide.with(applicationContext).asBitmap().load(push.getString("imageUrl"))
            Handler(Looper.getMainLooper()).post { firstTarget.into(NotificationImageTarget(builder, manager)) }
        } else
            try {
                // Without an image, the body becomes the big text, or an empty string when absent,
                // and the notification is posted at once; a failure here is silently ignored.
                val bigText = BigTextStyle()
                bigText.bigText(push.optString("body"))
                builder.setStyle(bigText)
                manager.notify(NotificationIdGenerator.next, builder.build())
            } catch (e: Exception) {
            }
    }
}
