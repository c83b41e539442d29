/*
 * Application subclass that performs process-wide setup in onCreate and hands WorkManager a Hilt
 * worker factory. onCreate first stores the application context, then sets up connectivity
 * listening, the RxJava error handler, push, analytics, attribution, fonts, emoji and night mode,
 * in that order. ActivityCallbacks engages WebEngage once when it is constructed. It then flips
 * companion flags to true when certain activity types are created and back to false when they are
 * destroyed, so other code can check whether a screen is alive. Destroying MainActivity also
 * clears UTM_SOURCE and TAKHFIFAN_TOKEN.
 */
package ir.norrenix.diet.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.webengage.sdk.android.WETransparentActivity
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageConfig
import app.food.navigation.AppDi
import app.food.navigation.BaseApplication
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.sentry.android.core.SentryAndroid
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.TribuneUserActivitiesActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.referrer.view.ReferrerActivity
import ir.norrenix.diet.shop.viewNew.ShopActivity
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.view.ActivityUserRegistration
import ir.norrenix.diet.utils.Keys
import ir.dorravo.AttributionData
import ir.dorravo.Metrix
import ir.dorravo.OnAttributionChangeListener
import ir.dorravo.UserIdListener
import javax.inject.Inject
import network.NetworkUtils
import app.prefs.UserPreferences
import session.PreferenceUtils

class App : BaseApplication(), Configuration.Provider {

    /**
     * Companion fields are process-wide static state; the flags are plain booleans written from
     * activity lifecycle callbacks on the main thread.
     */
    companion object {
        @JvmStatic
        lateinit var context: Context

        /**
         * Set elsewhere, and cleared together with TAKHFIFAN_TOKEN when MainActivity is destroyed.
         */
        var UTM_SOURCE: String? = null
        /**
         * Each *Opened flag is true from onActivityCreated to onActivityDestroyed of its activity
         * type.
         */
        var splashActivityIsOpened: Boolean = false
        var mainActivityOpened: Boolean = false
        var tribuneUserActivitiesOpened: Boolean = false
        var userRegistrationOpened: Boolean = false
        var shopActivityOpened: Boolean = false
        var recipeDetailOpened: Boolean = false
        var referrerActivityOpened: Boolean = false

        var tribuneUserProfileOpened = false
        var tribunePostDetailOpened = false

        var firstLaunch = false
        var optionalFlag = false
        var enabled = true
        var defaultDarkMode = 1

        var TAKHFIFAN_TOKEN: String? = null

        /**
         * Lazy, so the one listener instance is created on first access, which is the addObserver
         * call in onCreate.
         */
        private val lifecycleListener by lazy { SampleLifecycleListener() }
    }

    /**
     * Must be injected before WorkManager asks for its configuration; as a lateinit, reading it
     * earlier throws.
     */
    @Inject
    lateinit var workerFactory: androidx.hilt.work.HiltWorkerFactory

    /**
     * WorkManager calls this for on-demand initialization; the Hilt factory lets workers receive
     * injected constructor dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()
        // Assigned first because the attribution and user-id listeners below read App.context.
        context = this
        // The analytics client (KarafsLytics) reads the app context here: its token copy, its workers, notification taps.
        session.AppContextHolder.context = this
        // From Android N on, manifest receivers no longer get CONNECTIVITY_ACTION, so the receiver
        // is registered at runtime and lives as long as the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                NetworkUtils(),
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
        // Errors that RxJava cannot deliver to a subscriber go to this handler instead of the
        // default, which rethrows them.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(AppDi.errorHandler)

        // initWithContext runs before setAppId; the unsubscribe flag drops the push subscription
        // when the user disables notifications.
        OneSignal.initWithContext(this)
        OneSignal.setAppId(Keys.getOneSignalApiKey())
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
        // ProcessLifecycleOwner reports ON_START and ON_STOP for the whole app, not for each
        // activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)
        // The config is only consumed when ActivityCallbacks is constructed, whose init passes it
        // to WebEngage.engage.
        val webEngageConfig: WebEngageConfig =
            WebEngageConfig.Builder()
                .setPushSmallIcon(R.drawable.ic_notification)
                .setPushAccentColor(Color.parseColor("#1981d1"))
                .setWebEngageKey("YOUR_WEBENGAGE_KEY")
                .setDebugMode(true)
                .build()

        // Engaging happens in the callbacks' constructor, before any activity starts, so the start
        // and stop calls below find WebEngage initialized.
        registerActivityLifecycleCallbacks(ActivityCallbacks(this,webEngageConfig))

        // Each received id overwrites the stored "metrixUserId" preference.
        Metrix.setUserIdListener(object : UserIdListener {
            override fun onUserIdReceived(userId: String) {
                PreferenceUtils.putString(UserPreferences.getInstance(context).prefs, "metrixUserId", userId)
            }
        })

        // Each non-null attribution field becomes a Firebase user property, and null fields are
        // skipped, leaving earlier values in place; only acquisitionSource is also saved to
        // preferences. attributionStatus is an enum, so its name is sent.
        Metrix.setOnAttributionChangedListener(object : OnAttributionChangeListener {
            override fun onAttributionChanged(attributionData: AttributionData) {
                attributionData.acquisitionSource?.let {
                    val userPreferences = UserPreferences.getInstance(context)
                    userPreferences.prefs.edit().putString("acquisitionSource", it).apply()
                    FirebaseAnalytics.getInstance(context).setUserProperty("acquisitionSource", it)
                }
                attributionData.acquisitionAd?.let {
                    FirebaseAnalytics.getInstance(context).setUserProperty("acquisitionAd", it)
                }
                attributionData.acquisitionAdSet?.let {
                    FirebaseAnalytics.getInstance(context).setUserProperty("acquisitionAdSet", it)
                }
                attributionData.acquisitionCampaign?.let {
                    FirebaseAnalytics.getInstance(context).setUserProperty("acquisitionCampaign", it)
                }
                attributionData.attributionStatus?.let {
                    FirebaseAnalytics.getInstance(context)
                        .setUserProperty("attributionStatus", it.name)
                }
            }
        })

        // The Calligraphy interceptor hooks view inflation, so text views without their own
        // fontPath attribute get Vazir.
        io.github.inflationx.viewpump.ViewPump.init(
            io.github.inflationx.viewpump.ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Vazir.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )


        // emoji support with downloadable emoji fonts
        val fontRequest = androidx.core.provider.FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs)

        // The emoji font is fetched from the Google Play services font provider, which the
        // certificate array verifies. Default loading starts at init, and replaceAll makes
        // EmojiCompat render every emoji, including ones the system font already supports.
        val config: androidx.emoji2.text.EmojiCompat.Config = androidx.emoji2.text.FontRequestEmojiCompatConfig(this, fontRequest)
        config.setUseEmojiAsDefaultStyle(true)
        config.setMetadataLoadStrategy(androidx.emoji2.text.EmojiCompat.LOAD_STRATEGY_DEFAULT)
        config.setReplaceAll(true)
        // init checks again inside its lock, so two threads racing here create only one instance.
        androidx.emoji2.text.EmojiCompat.init(config)

        // Maps the stored value to an AppCompat night mode, defaulting to 1 when absent. For
        // example, stored 2 gives MODE_NIGHT_YES, while stored -1 (follow system) becomes 1,
        // MODE_NIGHT_NO.
        val darkMode = UserPreferences.getInstance(this)
            .prefs
            .getInt("darkMode", 1)
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(if (darkMode == -1) 1 else darkMode)

        // Runs last, so failures earlier in onCreate happen before this setup exists.
        // The options callback is not in the tree; Sentry reads its DSN from the manifest (empty: it stays off).
        SentryAndroid.init(this) { }
    }

    /**
     * Passed both nullable arguments straight to WebEngage.engage; App constructs it with non-null
     * values.
     */
    class ActivityCallbacks(applicationContext: Context?, webEngageConfig: WebEngageConfig?) : Application.ActivityLifecycleCallbacks {
        init {
            WebEngage.engage(applicationContext, webEngageConfig);
        }

        /**
         * The checks are separate ifs, not else-ifs, so an activity that matches several types
         * sets every matching flag.
         */
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            if (activity is SplashActivity) {
                splashActivityIsOpened = true
            }
            if (activity is MainActivity) {
                mainActivityOpened = true
            }

            if (activity is ShopActivity) {
                shopActivityOpened = true
            }
            if (activity is TribuneUserActivitiesActivity) {
                tribuneUserActivitiesOpened = true
            }
            if (activity is ActivityUserRegistration) {
                userRegistrationOpened = true
            }
            if (activity is TribuneUserProfileActivity) {
                tribuneUserProfileOpened = true
            }
            if (activity is RecipeDetailActivity) {
                recipeDetailOpened = true
            }
            if (activity is ReferrerActivity) {
                referrerActivityOpened = true
            }
            if (activity is TribunePostDetailActivity) {
                tribunePostDetailOpened = true
            }

        }

        /**
         * Mirrors onActivityCreated flag for flag; only MainActivity's destruction also clears the
         * two tokens.
         */
        override fun onActivityDestroyed(activity: Activity) {
            if (activity is SplashActivity) {
                splashActivityIsOpened = false
            }
            if (activity is MainActivity) {
                mainActivityOpened = false
                UTM_SOURCE = null
                TAKHFIFAN_TOKEN = null
            }

            if (activity is ShopActivity) {
                shopActivityOpened = false
            }
            if (activity is TribuneUserActivitiesActivity) {
                tribuneUserActivitiesOpened = false
            }
            if (activity is ActivityUserRegistration) {
                userRegistrationOpened = false
            }
            if (activity is TribuneUserProfileActivity) {
                tribuneUserProfileOpened = false
            }
            if (activity is RecipeDetailActivity) {
                recipeDetailOpened = false
            }
            if (activity is ReferrerActivity) {
                referrerActivityOpened = false
            }
            if (activity is TribunePostDetailActivity) {
                tribunePostDetailOpened = false
            }
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        /**
         * WETransparentActivity is left out of start reporting, and onActivityStopped uses the
         * same check so start and stop calls stay paired.
         */
        override fun onActivityStarted(activity: Activity) {
                if (activity !is WETransparentActivity) {
                    WebEngage.get().analytics().start(activity);
                }
        }

        override fun onActivityStopped(activity: Activity) {
            if (activity !is WETransparentActivity) {
                WebEngage.get().analytics().stop(activity);
            }
        }
    }
}
