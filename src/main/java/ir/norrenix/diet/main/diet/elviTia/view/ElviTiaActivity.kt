/*
 * Shows one diet day and lets the user mark or unmark it as a cheat day with a swipe button, first
 * gating the screen behind a lock panel when there is no day, no active subscription or a
 * predefined diet. onCreate reads the intent extras, sets up the lock panel, and for a personal
 * diet with a day id loads the day on an IO thread through the presenter's interactor. showDietDay
 * then sets up the labels and the touch-blocking overlay. A swipe writes the new flag into the
 * held day, submits it and logs an analytics event. onDataRefresh or showMessage then closes the
 * screen.
 */
package ir.norrenix.diet.main.diet.elviTia.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import app.elvitia.BaseElviTiaActivity
import app.elvitia.ElviTiaCloseListener
import app.elvitia.ElviTiaPresenter
import app.elvitia.ElviTiaShopListener
import app.elvitia.DayLoadSubscriber
import app.elvitia.DietDayCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.ProgressDialog as LoadingDialog
import app.diet.day.DietDayView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import android.widget.ImageView
import android.widget.TextView
import swipe.SwipeButton
import app.locale.LocaleHelper
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import app.network.auth.ResultTransformer
import app.prefs.UserPreferences
import swipe.SwipeStateListener
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import java.util.Locale
import javax.inject.Inject

class ElviTiaActivity : BaseElviTiaActivity<DietDayView, ElviTiaPresenter>(), DietDayView {

    /**
     * Each getter calls findViewById on every access rather than caching, so these are only usable
     * after setContentView in onCreate.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val lockView: TextView get() = findViewById(R.id.lockView)
    private val day_one: TextView get() = findViewById(R.id.day_one)
    private val day_tow: TextView get() = findViewById(R.id.day_tow)
    private val elviTiaGuide: TextView get() = findViewById(R.id.elviTiaGuide)
    private val lockViewHint: TextView get() = findViewById(R.id.lockViewHint)
    private val relLockView: View get() = findViewById(R.id.relLockView)
    private val swipeButton: SwipeButton get() = findViewById(R.id.swipeButton)
    private val swipeIgnoreTouch: View get() = findViewById(R.id.swipeIgnoreTouch)


    /**
     * Filled from intent extras in onCreate and nulled again in onDestroy.
     */
    private var dayId: String? = null
    private var dateTime: Long? = null
    private var personalDiet: Boolean? = null
    private var elviTiaSelectedCount: Int? = null
    /**
     * Last value passed to showDietDay; the swipe handler both reads and overwrites its isElviTia
     * flag before submitting it.
     */
    private var day: Day? = null

    private var loadingDialog: LoadingDialog? = null

    /**
     * createPresenter returns this injected instance, so the base class's presenter and this field
     * are the same object, which is why casting presenter to ElviTiaPresenter below holds.
     */
    @Inject
    lateinit var elviTiaPresenter: ElviTiaPresenter

    override fun createPresenter(): ElviTiaPresenter {
        return elviTiaPresenter
    }

    private var dietName: String? = ""

    /**
     * Registered at construction, since result launchers have to be registered before the activity
     * starts; an OK result from the launched screen closes this one.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * A null day closes the screen. With a count of 2 both day labels are struck through and the
     * overlay blocks the swipe; with 1 only the first label is struck and swiping stays open. A
     * day already marked as a cheat day flips the button on and always hides the overlay, so it
     * can be turned off even when the count is 2.
     */
    override fun showDietDay(day: Day?) {
        this.day = day
        if (day == null)
            finish()
        else {
            when {
                elviTiaSelectedCount == 2 -> {
                    day_one.text = resources.getString(R.string.first_day_of_cheat_day)
                    day_one.paintFlags = day_one.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    day_tow.text = resources.getString(R.string.second_day_of_cheat_day)
                    day_tow.paintFlags = day_tow.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    swipeIgnoreTouch.visibility = View.VISIBLE
                }
                elviTiaSelectedCount == 1 -> {
                    day_one.text = resources.getString(R.string.first_day_of_cheat_day)
                    day_one.paintFlags = day_one.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    swipeIgnoreTouch.visibility = View.GONE
                }
                else -> {
                    swipeIgnoreTouch.visibility = View.GONE
                }
            }
            if (day.isElviTia == true) {
                swipeButton.toggleState()
                swipeIgnoreTouch.visibility = View.GONE
            }
        }
    }

    /**
     * The expiry is read with -1 as default, so only a positive stored value counts as a
     * subscription. It is compared against this day's dateTime: expiry 1000 against day 900 hides
     * the lock, while expiry 1000 against day 1000 locks, because the test is strict. Both lock
     * branches show a button that opens the shop.
     */
    private fun checkSubscription() {
        val subExpTime = UserPreferences.getInstance(App.context)
            .getSubscriptionExpireDate(-1)
        if (subExpTime > 0) {
            // dateTime is set in onCreate before this runs, and onCreate throws earlier if it is
            // -1.
            if (subExpTime > dateTime!!) {
                relLockView.visibility = View.GONE
            } else {
                showLockView(
                    "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a \u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0627\u0634\u062a\u0631\u0627\u06a9 \u062a\u0647\u06cc\u0647 \u06a9\u0646\u06cc\u062f",
                    "\u0627\u0634\u062a\u0631\u0627\u06a9 \u062a\u0647\u06cc\u0647 \u06a9\u0646\u06cc\u062f",
                    true,
                    true
                )
            }
        } else {
            showLockView(
                "\u0634\u0645\u0627 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0646\u062f\u0627\u0631\u06cc\u062f \u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0627\u0634\u062a\u0631\u0627\u06a9 \u062a\u0647\u06cc\u0647 \u06a9\u0646\u06cc\u062f",
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u062a\u0647\u06cc\u0647 \u06a9\u0646\u06cc\u062f",
                true,
                true
            )
        }
    }


    /**
     * Called once a save has gone through; it reports RESULT_OK to the launching activity and
     * closes.
     */
    override fun onDataRefresh() {
        loadingDialog?.setCancelable(true)
        loadingDialog?.dismiss()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Any message ends the screen after a short toast; the overlay is hidden first so touches are
     * no longer blocked while it closes.
     */
    override fun showMessage(errorMessage: String) {
        loadingDialog?.setCancelable(true)
        loadingDialog?.dismiss()
        swipeIgnoreTouch.visibility = View.GONE
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * openShop is passed on to the click listener, and visibilityButton only decides whether the
     * button is shown.
     */
    private fun showLockView(hint: String, titleButton: String, visibilityButton: Boolean, openShop: Boolean) {
        relLockView.visibility = View.VISIBLE
        lockViewHint.text = hint
        lockView.text = titleButton
        lockView.setOnClickListener(ElviTiaShopListener(openShop, this))
        if (visibilityButton) {
            lockView.visibility = View.VISIBLE
        } else {
            lockView.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The locale comes from LocaleHelper's preference file, falling back to fa and IR when a
        // key is missing or stored as null, and is set before super.onCreate runs.
        val prefs = getSharedPreferences(LocaleHelper::class.java.name, MODE_PRIVATE)
        val language = prefs.getString("Locale.Helper.Selected.Language", "fa")
        val counter = prefs.getString("Locale.Helper.Selected.Country", "IR")
        val locale = Locale(language ?: "fa", counter ?: "IR")
        setLocale(locale)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cheat_day)
        applyStatusBarColor(Color.TRANSPARENT)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        dayId = intent.getStringExtra("dayId")
        dateTime = intent.getLongExtra("dateTime", -1L)
        elviTiaSelectedCount = intent.getIntExtra("elviTiaSelectedCount", -1)
        personalDiet = intent.getBooleanExtra("personalDiet", true)
        dietName = intent.getStringExtra("dietName")

        // Launching without both the count and the dateTime extras throws here, before any view is
        // set up.
        if (elviTiaSelectedCount == -1 || dateTime == -1L || dateTime == null) {
            throw Exception(" (  elviTiaSelectedCount)is null")
        } else {
            // personalDiet defaults to true when the extra is absent.
            if (personalDiet!!) {
                elviTiaGuide.text = resources.getString(R.string.cheat_day_guide)
                if (dayId != null) {
                    checkSubscription()
                    val dayPresenter = presenter as ElviTiaPresenter
                    dayPresenter.elviTiaIntractorAbstraction.getDietDayById(dayId!!)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DayLoadSubscriber(dayPresenter))
                } else {
                    // With no day id, the lock panel shows only a hint and no button, and no day
                    // is loaded, so showDietDay never runs.
                    showLockView(
                        "برای این روز برنامه غذایی ندارید",
                        "",
                        false,
                        false
                    )
                }
            } else {
                // A predefined diet never loads a day and puts the trimmed dietName into the guide
                // text, so the dietName extra is required here. The lock panel gets a single
                // button that closes through ElviTiaCloseListener with code 1.
                elviTiaGuide.text = String.format(
                    elviTiaGuide.context.resources.getString(R.string.cheat_day_predefined_guide),
                    dietName!!.trim()
                )
                relLockView.visibility = View.VISIBLE
                lockViewHint.text = ""
                lockView.text = "بازگشت"
                lockView.visibility = View.VISIBLE
                lockView.setOnClickListener(ElviTiaCloseListener(1, this))
            }
            // The dialog cannot be dismissed while a save is pending; onDataRefresh, showMessage
            // and onDestroy make it cancelable again before closing it.
            loadingDialog = LoadingDialog(this)
            loadingDialog?.setCancelable(false)
            swipeButton.setOnStateChangeListener(object : SwipeStateListener {
                override fun onStateChanged(active: Boolean) {
                    // The overlay is shown first so a second swipe cannot start another submit
                    // while this one runs.
                    swipeIgnoreTouch.visibility = View.VISIBLE
                    loadingDialog?.show()
                    day?.isElviTia = active
                    // Save the new cheat-day state of the selected day
                    val dayPresenter = presenter as ElviTiaPresenter
                    // A swipe needs a loaded day with a dietId; both are asserted non-null here.
                    val selectedDay = day!!
                    val dietId = selectedDay.dietId!!
                    dayPresenter.elviTiaIntractorAbstraction.submitDietDayCheat(dietId, selectedDay.day, selectedDay.isElviTia)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(ResultTransformer())
                        .subscribe(DietDayCallback(dayPresenter, selectedDay))

                    // The event name depends on the swipe direction, and both events carry the
                    // day's day value under the key "day".
                    val bundle = Bundle()
                    bundle.putString("day", day?.day)
                    if (active) {
                        AnalyticsTracker.getInstance(App.context)?.logEventWithParams("diary_cheat_day_selected", bundle)
                    }
                    else {
                        AnalyticsTracker.getInstance(App.context)?.logEventWithParams("diary_cheat_day_canceled", bundle)
                    }
                }

                override fun onSwipeStart() {
                    swipeIgnoreTouch.visibility = View.VISIBLE
                }

                override fun onSwipeCancel() {

                }
            })
            // The back arrow closes through the same listener type as the predefined-diet button,
            // but with code 0.
            back.setOnClickListener(ElviTiaCloseListener(0, this))
        }
    }

    /**
     * The fields are cleared, and a still-showing dialog is cancelled, so that no dialog stays
     * attached to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dateTime = null
        elviTiaSelectedCount = null
        dayId = null
        if (loadingDialog != null) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.setCancelable(true)
                loadingDialog?.cancel()
            }
        }
        loadingDialog = null
    }
}
