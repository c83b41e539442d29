/*
 * Runs the splash screen: it applies the saved locale, binds the layout to SplashViewModel, sends
 * start-up analytics, and attaches a SplashStepHandler with its own index, 0 to 8, to each of nine
 * view model LiveData fields. It then takes one path. An unregistered user goes to registration
 * through a launcher whose handler has index 9. A registered user who is online starts the version
 * check. A registered user who is offline sees the update dialog if the stored update version is
 * newer; otherwise navigation is scheduled.
 */
package ir.norrenix.diet.splash

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.onesignal.OneSignal
import com.webengage.sdk.android.WebEngage

import flags.AnalyticsInitializer

import app.dialog.ConfirmDialogListener
import app.dialog.CustomDialog

import androidx.activity.result.contract.ActivityResultContracts

import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.user.view.ActivityUserRegistration

import java.util.Locale

import splash.callbacks.NoOpAction
import splash.callbacks.PostCheckVersionResult
import splash.callbacks.PostResponseMessage
import splash.callbacks.SplashBaseActivity
import splash.callbacks.SplashStepHandler

import app.base.ViewActionRunnable

import app.databinding.SplashBinding

import network.NetworkUtils

import app.locale.LocaleHelper

import app.diet.util.AnalyticsTracker

class SplashActivity : SplashBaseActivity() {
    lateinit var binding: SplashBinding
    val viewModel: SplashViewModel by viewModels()

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches STARTED; the result goes to a SplashStepHandler with
     * index 9.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SplashStepHandler(this,9))
    /**
     * The no-argument Handler binds to the calling thread's looper, here the main thread, and runs
     * ViewActionRunnable after delay milliseconds.
     */
    fun scheduleNavigation(delay: Long) {
        Handler().postDelayed(ViewActionRunnable(this), delay)
    }

    /**
     * isForce makes the negative button finish the activity. Otherwise withDelayOnCancel chooses
     * between scheduling navigation after 50 ms and calling viewModel.loadUserProfile. url is
     * opened when the store intent cannot be started.
     */
    fun showUpdateDialog(isForce: Boolean, url: String, withDelayOnCancel: Boolean) {
        val customDialog: Dialog =
            CustomDialog(this@SplashActivity, object : ConfirmDialogListener {
                override fun onPositive() {
                    try {
                        // The subject is the constant "play", so only that branch runs: an
                        // ACTION_SEND intent aimed at the class "ir.norrenix.diet" in the
                        // com.android.vending package. If startActivity throws, the catch opens
                        // url in a browser instead.
                        when ("play") {
                            "bazaar" -> {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data =
                                    Uri.parse("bazaar://details?id=" + packageName)
                                intent.setPackage("com.farsitel.bazaar")
                                startActivity(intent)
                            }
                            "play" -> {
                                val i = Intent(Intent.ACTION_SEND)
                                i.setClassName(
                                    "com.android.vending",
                                    "ir.norrenix.diet"
                                )
                                startActivity(i)
                            }
                            "myket" -> {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data =
                                    Uri.parse("myket://details?id=" + packageName)
                                intent.setPackage("ir.mservices.market")
                                startActivity(intent)
                            }
                            else -> {
                                val browserIntent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(browserIntent)
                            }
                        }

                    } catch (e: Exception) {
                        val browserIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(browserIntent)
                    }
                    // Reached after either intent starts, so the splash closes whichever store or
                    // browser opens.
                    finish()
                }

                override fun onNegative() {
                    if (isForce) {
                        finish()
                    } else {
                        if (withDelayOnCancel) {
                            scheduleNavigation(50)
                        } else {
                            viewModel.loadUserProfile()
                        }
                    }
                }
            }, "", "نسخه جدید بنتو منتشر شده است.", "بروزرسانی", "بعدا")
        // Not cancelable, so back presses and outside touches cannot dismiss it and one of the two
        // buttons must pick the next step.
        customDialog.setCancelable(false)
        customDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is read from a private preferences file named after LocaleHelper, defaulting
        // to fa and IR. It is applied before super.onCreate and before the layout is inflated.
        val splSettings = this.getSharedPreferences(
            LocaleHelper::class.java.name,
            Context.MODE_PRIVATE
        );
        setLocale(
            Locale(
                splSettings.getString("Locale.Helper.Selected.Language", "fa") ?: "fa",
                splSettings.getString("Locale.Helper.Selected.Country", "IR") ?: "IR"
            )
        )

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, null, false)
        // Without a lifecycle owner, the layout's LiveData bindings to viewModel would not update.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)

        WebEngage.get().analytics().track("app_opened")

        OneSignal.sendTag("market", "play")
        App.optionalFlag = false
        App.firstLaunch = false
        AnalyticsTracker.getInstance(applicationContext)?.logEvent("splash_visited")

        // Observers are bound to this activity's lifecycle, so updates arrive only while it is at
        // least STARTED and stop when it is destroyed.
        viewModel.checkVersionResult.observe(this, SplashStepHandler(this,0))

        viewModel.stringResult.observe(this, SplashStepHandler(this,1))

        viewModel.loadFailed.observe(this, SplashStepHandler(this,2))

        viewModel.flagTwo.observe(this, SplashStepHandler(this,3))

        viewModel.flagThree.observe(this, SplashStepHandler(this,4))

        viewModel.flagFour.observe(this, SplashStepHandler(this,5))

        viewModel.integerResult.observe(this, SplashStepHandler(this,6))

        viewModel.flagFive.observe(this, SplashStepHandler(this,7))

        viewModel.stringResultTwo.observe(this, SplashStepHandler(this,8))

        if (viewModel.preferences.isRegistered(false)) {
            if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                AnalyticsInitializer.initialize()
                val model = viewModel
                // The version check gets the view model in its first two callbacks, NoOpAction as
                // its third callback, and "play" as its last argument.
                model.checkVersionUseCase.execute(
                    PostCheckVersionResult(model),
                    PostResponseMessage(model),
                    NoOpAction,
                    "play"
                )
            } else {
                // The default equals the threshold, so when no updateVersion is stored the test
                // fails and navigation is scheduled after 100 ms.
                if (viewModel.preferences.prefs.getInt(
                        "updateVersion",
                        15088
                    ) > 15088
                ) {
                    // The subject "googlePlay" matches neither named branch, so the else Play
                    // Store URL is passed. withDelayOnCancel is true, so a non-forced negative
                    // button schedules navigation after 50 ms.
                    showUpdateDialog(
                        viewModel.preferences.prefs.getBoolean("updateIsForce", false),
                        when ("googlePlay") {
                            "bazaar" -> "https://cafebazaar.ir/app/ir.norrenix.diet/?l=fa"
                            "myket" -> "https://myket.ir/app/ir.norrenix.diet"
                            else -> "https://play.google.com/store/apps/details?id=ir.norrenix.diet"
                        },
                        true
                    )
                } else {
                    scheduleNavigation(100)
                }
            }
        } else {
            // This branch opens ActivityUserRegistration without checking the network.
            permissionLauncher.launch(
                Intent(
                    this@SplashActivity,
                    ActivityUserRegistration::class.java
                )
            )
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }


}
