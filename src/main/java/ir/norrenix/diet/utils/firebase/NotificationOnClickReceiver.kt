/*
 * Service started when a channel notification is tapped. If the intent carries a notificationId,
 * it writes a log row for that id to NotificationLogDatabase on the IO scheduler. It then opens
 * actionUrl in any app that handles a view intent for it, or opens the splash screen when no URL
 * was sent. A null intent skips both steps and only returns the default start result.
 */
package ir.norrenix.diet.utils.firebase

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder

import com.example.karafslitycs.databaseKL.entity.EntityNotificationLog

import session.AppContextHolder
import session.LongObserver
import session.TokenStore

import ir.norrenix.diet.application.App
import ir.norrenix.diet.splash.SplashActivity

import database.NotificationLogDatabase

class NotificationOnClickReceiver:Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let { it ->

        it.getStringExtra("notificationId")?.let { notId ->
            if (TokenStore.instance == null) {
                TokenStore.instance = TokenStore()
            }
            if (TokenStore.instance != null) {
                AppContextHolder.context?.let {it2 ->
                    NotificationLogDatabase.getInstance(it2)
                        .dao.insert(EntityNotificationLog(notificationId = notId))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(LongObserver())
                }
            }
        }
        try {

            if (it.getStringExtra("actionUrl") != null) {
                val packageManager: PackageManager = packageManager
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it.getStringExtra("actionUrl")))
                // An activity started from a Service context needs FLAG_ACTIVITY_NEW_TASK, which
                // is also set for the splash intent below.
                webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // When no installed app can open the URL, nothing is started, so no
                // ActivityNotFoundException is thrown.
                if (webIntent.resolveActivity(packageManager) != null) {
                    startActivity(webIntent)
                }
            } else {
                val mainActivity = Intent(App.context, SplashActivity::class.java)
                mainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mainActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }}
        return super.onStartCommand(intent, flags, startId)
    }

}
