package ir.norrenix.diet.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Data
import androidx.work.ListenableWorker
import app.blog.prefs.SecurePreferences
import app.data.entity.ActivityLogEntity
import app.foodlog2.FoodLogEntity
import app.water.dao.IxlaLorInfo
import app.weight3.WeightLogEntity
import com.example.karafslitycs.databaseKL.KLDataBase
import com.example.karafslitycs.databaseKL.entity.EntityEvents
import com.example.karafslitycs.databaseKL.entity.EntityNotificationLog
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Maybe
import ir.norrenix.diet.splash.SplashActivity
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

/** The workers as WorkManager gets them from the app's own factory (App.workerFactory), push and its tap. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val d = AppDriver()
    private val app get() = AppKit.app

    @After
    fun stop() = d.stop()

    private fun run(name: String, input: Data = Data.EMPTY) = AppKit.runWorker(name, input)

    /** Signed in as the verify-code step leaves a user: the analytics client keeps its own copy of the token. */
    private fun signIn() {
        val token = d.signIn(app).getToken()
        app.getSharedPreferences("sharedPreferencesKarafsLytics", Context.MODE_PRIVATE).edit().putString("token", token).commit()
    }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getString("android.title") + ": " + it.extras.getString("android.text") }

    /** The periodic workers WorkManager gets from App.workerFactory: the sync and the analytics configs. (The reminder
     *  workers run in SettingJobsTest, as the settings enqueue them.) */
    @Test
    fun periodicWorkers() {
        signIn()
        assertEquals(ListenableWorker.Result.success(), run("ir.norrenix.diet.utils.syncData.PeriodicSyncData"))
        assertEquals(ListenableWorker.Result.success(), run("com.example.karafslitycs.syncData.KarafsLyticsPeriodicGetConfigs"))
        assertEquals(1, d.server.recorded("klConfigRequests").size)
    }

    /** A push with a notification part and one with a channel are shown; a tap opens the splash and its id reaches the analytics server. */
    @Test
    fun pushAndTap() {
        signIn()
        val fcm = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        fcm.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "سلام"); putString("gcm.n.body", "متن"); putString("k", "v") }))
        fcm.onMessageReceived(RemoteMessage(Bundle().apply { putString("channel", "general"); putString("title", "t2"); putString("body", "b2"); putString("notificationId", "n-1") }))
        println("=== push " + notifications)
        assertEquals(listOf("سلام: متن", "t2: b2"), notifications)
        val tap = Intent(app, NotificationOnClickReceiver::class.java).putExtra("notificationId", "n-1")
        Robolectric.buildService(NotificationOnClickReceiver::class.java, tap).create().startCommand(0, 1)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        d.runUntil(1000) { false }
        assertEquals(ListenableWorker.Result.success(), run("com.example.karafslitycs.syncData.KarafsLyticsPeriodicSyncData"))
        assertEquals("[\"n-1\"]", d.server.recorded("klNotificationOpen").single()["body"]["idList"].toString())
    }

    /** Rules: unreadable reminder input fails with no notification; signed out, the analytics workers send nothing;
     *  without a Metrix user id nothing goes to v2/metrix/s2s; with one it goes (no advertising id here: sent empty),
     *  and within the next two days it doesn't go again. */
    @Test
    fun workerRules() {
        assertEquals(ListenableWorker.Result.failure(), run("ir.norrenix.diet.utils.reminderUtility.PeriodicWeightReminder",
            Data.Builder().putString("Weight", "{}").build()))
        assertTrue(notifications.isEmpty())
        assertEquals(ListenableWorker.Result.success(), run("com.example.karafslitycs.syncData.KarafsLyticsPeriodicGetConfigs"))
        assertEquals(ListenableWorker.Result.success(), run("com.example.karafslitycs.syncData.KarafsLyticsPeriodicSyncData"))
        assertTrue(d.server.recorded("klConfigRequests").isEmpty())
        signIn()
        val metrix = "ir.norrenix.diet.metrix.MetrixSyncData"
        assertEquals(ListenableWorker.Result.success(), run(metrix))
        assertTrue(d.server.recorded("metrix").isEmpty())
        AppKit.component.singletonComponent.userPreferences().prefs.edit().putString("metrixUserId", "m-1").commit()
        assertEquals(ListenableWorker.Result.success(), run(metrix))
        assertEquals("m-1", d.server.recorded("metrix").single()["body"]["metrixUserId"].asText())
        assertEquals(ListenableWorker.Result.success(), run(metrix))
        assertEquals(1, d.server.recorded("metrix").size)
    }

    /** What was logged, deleted or done in the tribune while offline reaches the server when the sync worker runs; the sent rows give way. */
    @Test
    fun offlineSync() {
        val bearer = "Bearer " + d.signIn(app).getToken()
        val tribune = ObjectMapper().readTree(d.call("POST", "v2/users/blog/auth", "{}", bearer))["token"].asText()
        SecurePreferences.getInstance(app).setToken(tribune)
        val post = ObjectMapper().readTree(d.call("POST", "v1/posts", "{\"text\":\"p\"}", tribune, "x-access-token"))["data"]["_id"].asText()
        val c = AppKit.component.singletonComponent
        val repo = c.dietDataRepository()
        val now = System.currentTimeMillis()
        c.foodLogRepository().insertFoodLogs(listOf(FoodLogEntity(id = "l1", createdAt = "t", updatedAt = "t", meal = "lunch", date = now,
            isSend = false, isDelete = true, title = "سوپ", calorie = 120))).blockingGet()
        c.activityLogRepository().insertActivityLogs(listOf(ActivityLogEntity(id = "a1", name = "دویدن", calorie = 200, duration = 30,
            date = now, isSend = false, isDelete = true, createdAt = "t", updatedAt = "t"))).blockingGet()
        // A food and an exercise log on the server, deleted here while offline (isDelete false: a kept log is true).
        fun posted(path: String, json: String, key: String) = ObjectMapper().readTree(d.call("POST", path, json, bearer))[key]["_id"].asText()
        val goneFood = posted("v2/foodlog", "{\"food\":\"f-bread\",\"amount\":1,\"meal\":\"lunch\",\"date\":$now}", "foodLog")
        val goneRun = posted("v2/personal/exercise", "{\"name\":\"شنا\",\"calorie\":90,\"duration\":20,\"date\":$now}", "exerciseLogs")
        c.foodLogRepository().insertFoodLogs(listOf(FoodLogEntity(id = goneFood, createdAt = "t", updatedAt = "t", meal = "lunch", date = now,
            isSend = false, isDelete = false, title = "نان", calorie = 80))).blockingGet()
        c.activityLogRepository().insertActivityLogs(listOf(ActivityLogEntity(id = goneRun, name = "شنا", calorie = 90, duration = 20,
            date = now, isSend = false, isDelete = false, createdAt = "t", updatedAt = "t"))).blockingGet()
        repo.waterLogDao.insert(IxlaLorInfo("w1", 3, "t", "t", now, false)).blockingGet()
        repo.weightLogDao.insert(WeightLogEntity("g1", 68f, "t", "t", now, false)).blockingGet()
        repo.insertLikePost(post, true).blockingGet()
        repo.insertReport(post, "spam", "post").blockingGet()
        repo.insertLikePost("gone", true).blockingGet()
        assertEquals(ListenableWorker.Result.success(), run("ir.norrenix.diet.utils.syncData.PeriodicSyncData"))
        val food = c.foodLogRepository().getFoodLogsByDate(0, Long.MAX_VALUE).blockingGet()
        assertEquals(listOf(true to 120), food.map { (it.id != "l1") to it.calorie })
        assertTrue(c.activityLogRepository().getAllActivityLogs().blockingGet().isEmpty())
        val logs = ObjectMapper().readTree(d.call("GET", "v2/logs?date=$now", null, bearer))
        // The server holds only the copies of the logs sent (l1, a1); the ones deleted offline are gone.
        assertEquals(logs.toString(), listOf(false, false), listOf(logs["foodLogs"], logs["exerciseLogs"]).map { l -> l.size() != 1 || l.any { it["_id"].asText() in setOf(goneFood, goneRun) } })
        assertTrue(c.activityLogRepository().getPendingActivityLogs().blockingGet().isEmpty())
        assertEquals(3, ObjectMapper().readTree(d.call("GET", "v2/waterlog?startDate=0", null, bearer))["waterlogs"].single()["amount"].asInt())
        assertEquals(68, ObjectMapper().readTree(d.call("GET", "v2/weightlog?startDate=0", null, bearer))["weightlogs"].single()["weight"].asInt())
        assertTrue(repo.waterLogDao.getUnsentLogs().blockingGet().isEmpty())
        assertTrue(ObjectMapper().readTree(d.call("GET", "v1/posts/$post", null, tribune, "x-access-token"))["data"]["isLiked"].asBoolean())
        assertEquals("spam", d.server.recorded("reports").single()["body"]["reason"].asText())
        // A like the server refuses (its post is gone) stays for the next run; the sent like and report are gone.
        assertEquals(listOf("gone"), repo.blogLikePostDao.getAllLikes().blockingGet().map { it._id })
        assertTrue(repo.blogReportDao.getAllReports().blockingGet().isEmpty())
    }

    /** The analytics sync's reads, subscribed again (a retry) after another query has run, still read their own table. */
    @Test
    fun analyticsReadsRepeat() {
        val kl = KLDataBase.getInstance(app)
        kl.notificationLogDao().insert(EntityNotificationLog(notificationId = "n-1")).blockingGet()
        kl.eventDao().insert(EntityEvents(label = "open", value = "1")).blockingGet()
        fun twice(read: Maybe<List<String>>): List<String> {
            read.blockingGet()
            AppKit.component.singletonComponent.foodLogRepository().getAllFoodLogs().blockingGet()
            return read.blockingGet()
        }
        assertEquals(listOf("n-1"), twice(kl.notificationLogDao().getAllLogs().map { it.map { log -> log.notificationId } }))
        assertEquals(listOf("open"), twice(kl.eventDao().getAllEvents().map { it.map { event -> event.label } }))
    }
}
