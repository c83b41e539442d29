/*
 * Shows the user's dashboard by wiring five tiles to DashboardClickListener, filling in the
 * subscription text and asking the injected presenter for the latest weight log. The presenter
 * answers through showWeightLog, which stores the weight for the weight-history tile and queues an
 * intro overlay on the settings icon. Settings and shop results come back through the two
 * launchers into DashboardResultCallback, which may call updateSubscriptionRemaining or fetch the
 * weight again.
 */
package app.hilt.mvp

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import callback.DashboardCallback
import com.webengage.sdk.android.WebEngage
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import app.prefs.UserPreferences
import q.rorbin.badgeview.QBadgeView
import transition.reveal.CircularRevealLayout
import transition.reveal.RevealAnimationQueue
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import weightlog.WeightLogView
import javax.inject.Inject

class DashboardFragment :
    BaseDashboardFragment<WeightLogView, DashboardPresenter>(),
    WeightLogView {
    private var callbacks: DashboardCallback? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity wins when both it and the parent fragment implement DashboardCallback,
        // and if neither does, callbacks stays null.
        when {
            context is DashboardCallback -> {
                callbacks = context
            }
            parentFragment is DashboardCallback -> {
                callbacks = parentFragment as DashboardCallback
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ir.norrenix.diet.R.layout.fragment_profile, container, false)
    }

    /**
     * Filled by dependency injection, and it must be set before createPresenter runs, or reading
     * this lateinit property throws.
     */
    @Inject
    lateinit var dashboardPresenter: DashboardPresenter

    override fun createPresenter(): DashboardPresenter {
        return dashboardPresenter
    }

    var badgeDrawable: QBadgeView? = null

    var userWeight: Float? = 0f

    /**
     * Clears the badge view and the weight so that a detached fragment keeps neither.
     */
    override fun onDetach() {
        super.onDetach()
        badgeDrawable = null
        userWeight = null
    }

    /**
     * Both launchers are registered as field initializers, while the fragment is being
     * constructed, as registerForActivityResult requires. The index given to each
     * DashboardResultCallback selects how its result is handled.
     */
    val settingsLauncher = registerForActivityResult(
        StartActivityForResult(),
        DashboardResultCallback(this, DEFAULT_INDEX)
    )

    val shopLauncher = registerForActivityResult(
        StartActivityForResult(),
        DashboardResultCallback(this, 1)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tile lookup is null-safe, so a layout without one of these ids leaves that tile
        // without a listener. Index 4 falls into the listener's default branch.
        requireView().apply {
            findViewById<ImageView>(ir.norrenix.diet.R.id.setting)?.setOnClickListener(
                DashboardClickListener(
                    this@DashboardFragment,
                    index = DEFAULT_INDEX
                )
            )

            findViewById<RelativeLayout>(ir.norrenix.diet.R.id.shop)?.setOnClickListener(
                DashboardClickListener(
                    this@DashboardFragment,
                    index = 1
                )
            )
            findViewById<RelativeLayout>(ir.norrenix.diet.R.id.water)?.setOnClickListener(
                DashboardClickListener(
                    this@DashboardFragment,
                    index = 2
                )
            )

            findViewById<RelativeLayout>(ir.norrenix.diet.R.id.weight)?.setOnClickListener(
                DashboardClickListener(
                    this@DashboardFragment,
                    index = 3
                )
            )

            findViewById<RelativeLayout>(ir.norrenix.diet.R.id.diet)?.setOnClickListener(
                DashboardClickListener(
                    this@DashboardFragment,
                    index = 4
                )
            )

            // Runs before the weight fetch below, whose result arrives later on the main thread
            // through showWeightLog.
            updateSubscriptionRemaining()

            WebEngage.get()

            (presenter as DashboardPresenter).fetchLatestWeight(
                DateUtils.addDaysToEndOfDay(
                    System.currentTimeMillis(),
                    0
                )
            )

            AnalyticsTracker.getInstance(App.context)?.logEvent("profile_visited")
            // Shows a badge on the settings icon when requested by the main screen
            if (MainActivity.hasHistoryBadge) {
                val settingIcon = findViewById<ImageView>(ir.norrenix.diet.R.id.setting)
                settingIcon?.let {
                    // A new badge view is created on each onViewCreated and bound to the settings
                    // icon. The settings result callback hides it when the result carries
                    // hideBadge.
                    badgeDrawable = QBadgeView(context)
                    badgeDrawable?.run {
                        setBadgeNumber(1)
                        setBadgeBackgroundColor(Color.parseColor("#0073Ff"))
                        badgeTextColor = Color.parseColor("#0073Ff")
                        invalidate()
                        setGravityOffset(10f, 0f, true)
                        setBadgePadding(15f, false)
                        setExactMode(true)
                        if (badgeNumber > 99) {
                            setBadgeNumber(badgeNumber)
                        }
                        bindTarget(it)
                    }
                }
            } else {
                // Only a badge kept from an earlier view creation can be hidden here, and after
                // onDetach the field is null, so this call does nothing.
                badgeDrawable?.hide(false)
            }
        }
    }

    /**
     * Expiry is read with a default of -1, so any value of zero or below means no subscription and
     * a past timestamp means it has expired. Only a future timestamp gets a day count, formatted
     * into the subscription_remaining_day string.
     */
    fun updateSubscriptionRemaining() {
        val subscriptionExpiryDate =
            UserPreferences.getInstance(App.context).getSubscriptionExpireDate(-1)

        if (subscriptionExpiryDate > 0) {
            if (subscriptionExpiryDate > System.currentTimeMillis()) {
                // Measures from the start of today to the end of the expiry day rather than
                // between the raw timestamps.
                val daysLeft = DateUtils.getDaysBetween(
                    DateUtils.getEndOfDay(subscriptionExpiryDate),
                    DateUtils.getStartOfDay(System.currentTimeMillis())
                )

                view?.findViewById<TextView>(ir.norrenix.diet.R.id.dietRemaining)?.apply {
                    text = String.format(
                        context.resources.getString(ir.norrenix.diet.R.string.subscription_remaining_day),
                        daysLeft
                    )
                }
            } else {
                view?.findViewById<TextView>(ir.norrenix.diet.R.id.dietRemaining)?.apply {
                    text = "اشتراک شما به پایان رسیده است"
                }
            }
        } else {
            view?.findViewById<TextView>(ir.norrenix.diet.R.id.dietRemaining)?.apply {
                text = "شما اشتراک ندارید"
            }
        }
    }

    override fun showWeightLog(weightLog: WeightLog?) {
        // A missing log, which the presenter reports as null after an empty or failed fetch, falls
        // back to the stored weight, which defaults to 0.
        userWeight =
            weightLog?.weight ?: UserPreferences.getInstance(App.context).getWeight(0f)

        val intros = RevealAnimationQueue()

        val settingView = view?.findViewById<ImageView>(ir.norrenix.diet.R.id.setting)
        // Intro overlay pointing at the settings icon
        val setting: CircularRevealLayout? =
            settingView?.let { targetView ->
                CircularRevealLayout(
                    requireActivity(), targetView, null, "setting", null, null, -1, 0, -1, -1, 1.0,
                    ContextCompat.getColor(requireContext(), ir.norrenix.diet.R.color.intro_bg_color),
                    ContextCompat.getColor(requireContext(), ir.norrenix.diet.R.color.white),
                    3, ir.norrenix.diet.R.layout.intro_setting, null, null, null, null, true, false, false,
                    1, null, 0, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
                )
            }
        // If the settings icon is absent, nothing is queued, yet playNext is still called on the
        // empty queue.
        setting?.run { intros.queue.add(this) }
        intros.playNext()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
