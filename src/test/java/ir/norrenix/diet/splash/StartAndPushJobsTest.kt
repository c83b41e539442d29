package ir.norrenix.diet.splash

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.blog.prefs.SecurePreferences
import app.prefs.UserPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.RemoteMessage
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.firebase.FirebaseMessagingService
import ir.norrenix.diet.utils.firebase.NotificationOnClickReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Start and push: the update prompt's "update", pushes as FCM hands them to the app's service and
 * their taps as the system delivers them, and the token FCM hands over reaching the servers. (Firebase can't issue
 * a token or deliver a push here: the tests hand them to the service as FCM would.)
 */
@RunWith(RobolectricTestRunner::class)
class StartAndPushJobsTest {
    private val d = AppDriver()
    private val app = RuntimeEnvironment.getApplication() as App

    @After
    fun stop() {
        System.clearProperty("stub.version")
        d.stop()
    }

    private val fcm get() = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()

    private fun push(vararg data: Pair<String, String>) = fcm.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** What a tap on each notification starts, as the system sends its PendingIntent. */
    private fun taps() = notifications.map { shadowOf(it.contentIntent).savedIntent }

    @Test
    fun updateOpensTheAddressTheVersionAnswerGives() {
        System.setProperty("stub.version", "15100")
        d.signIn(app)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
        // As on a phone, an intent nothing answers fails (the Play intent names an activity the store doesn't have).
        shadowOf(app).checkActivities(true)
        val splash = d.launch(SplashActivity::class.java)
        assertTrue(d.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        d.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn))
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://app.example/download", opened.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun eachPushWithOnlyANotificationPartIsShownAndItsTapOpensTheSplash() {
        for (n in 1..2) fcm.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "سلام"); putString("gcm.n.body", "متن $n") }))
        val posted = notifications.sortedBy { it.extras.getString("android.text") }
        assertEquals(listOf("سلام: متن 1", "سلام: متن 2"), posted.map { it.extras.getString("android.title") + ": " + it.extras.getString("android.text") })
        // The first is tapped, then the second, as the system sends each one's PendingIntent.
        for (it in posted) {
            it.contentIntent.send()
            assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun eachChannelNotificationOpensItsOwnAddressAndLogsItsOwnId() {
        d.signIn(app)
        push("channel" to "general", "title" to "t1", "body" to "b1", "id" to "n-1", "actionUrl" to "http://app.example/one")
        push("channel" to "general", "title" to "t2", "body" to "b2", "id" to "n-2", "actionUrl" to "http://app.example/two")
        assertEquals(listOf("n-1" to "http://app.example/one", "n-2" to "http://app.example/two"),
            taps().map { it.getStringExtra("notificationId") to it.getStringExtra("actionUrl") })
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        Robolectric.buildService(NotificationOnClickReceiver::class.java, taps()[0]).create().startCommand(0, 1)
        assertEquals("http://app.example/one", shadowOf(app).nextStartedActivity.dataString)
    }

    /** Channel pushes as FCM hands them over, on its own thread: one with a picture, one with a title only; both are shown. */
    @Test
    fun channelPushesWithAPictureOrATitleOnlyAreShown() {
        val picture = java.io.File(app.cacheDir, "push.png")
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val service = fcm
        fun onFcmThread(vararg data: Pair<String, String>) = Thread {
            service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        }.run { start(); join() }
        onFcmThread("channel" to "general", "title" to "t1", "body" to "b1", "imageUrl" to android.net.Uri.fromFile(picture).toString())
        onFcmThread("channel" to "general", "title" to "t2")
        fun titles() = notifications.mapNotNull { it.extras.getString("android.title") }.sorted()
        assertTrue(titles().toString(), d.runUntil { titles() == listOf("t1", "t2") })
    }

    @Test
    fun eachTribuneNotificationOpensItsOwnPost() {
        push("actionType" to "COMMENT", "title" to "t", "userName" to "mina", "userId" to "u1", "postId" to "p-1", "commentId" to "c-1", "text" to "x")
        push("actionType" to "COMMENT", "title" to "t", "userName" to "sara", "userId" to "u2", "postId" to "p-2", "commentId" to "c-2", "text" to "y")
        val posts = notifications.map { it.extras.getString("android.text") to shadowOf(it.contentIntent).savedIntent.getStringExtra("PostId") }
        assertTrue(posts.toString(), posts.containsAll(listOf("mina:x" to "p-1", "sara:y" to "p-2")))
    }

    @Test
    fun aTokenFcmHandsOverReachesBothServersEvenWhenTheTribuneIsOpenedLater() {
        val bearer = "Bearer " + d.signIn(app).getToken()
        val tribune = ObjectMapper().readTree(d.call("POST", "v2/users/blog/auth", "{}", bearer))["token"].asText()
        fcm.onNewToken("fcm-token-1")
        val exec = Executors.newSingleThreadExecutor()
        val done = SettableFuture.create<Void>().apply { set(null) }
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, exec,
            WorkManagerTaskExecutor(exec), app.workerFactory, { _, _, _ -> done }, { _, _, _ -> done })
        fun sync() = assertEquals(ListenableWorker.Result.success(), (app.workerFactory.createWorkerWithDefaultFallback(app,
            "ir.norrenix.diet.utils.syncData.PeriodicSyncData", params) as RxWorker).createWork().blockingGet())
        // A sync before the user opens the tribune, then one after.
        sync()
        SecurePreferences.getInstance(app).setToken(tribune)
        sync()
        assertEquals("fcm-token-1", ObjectMapper().readTree(d.call("GET", "v2/users/user", null, bearer))["data"]["firebaseToken"].asText())
        assertEquals("fcm-token-1", ObjectMapper().readTree(d.call("GET", "v1/users", null, tribune, "x-access-token"))["data"]["firebaseToken"].asText())
        assertTrue(UserPreferences.getInstance(app).prefs.getBoolean("updatedFirebaseToken", false))
    }
}
