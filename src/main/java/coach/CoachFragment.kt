/*
 * Drives the diary screen by inflating a data-bound layout tied to CoachFragmentViewModel. It
 * feeds the meal list's item stream into ActionDispatcher, and routes card taps to ClickHandler
 * and LiveData changes and activity results to CoachFragmentCallback, each told apart by an
 * integer key. Once the view exists it starts the diet load unless the view model reports it
 * already loaded. Tutorial overlays and the promotion, reminder, rating and feedback dialogs open
 * from here, with preference flags keeping some to a single showing. Weight changes from the sheet
 * go through the view model's use cases, and teardown is split between onDestroyView, which ends
 * the stream subscription, and onDestroy, which releases the binding.
 */
package coach

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.main.mainActivity.view.MainActivityShareViewModel
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import adapters.FastingPresenter
import app.databinding.CoachFragmentBinding
import app.dialog.FeedbackDialog
import app.dialog.RateDialog
import app.dialog.RatingListener
import app.dialog.ReminderDialog
import app.ui.listeners2.VelneNexAdapter
import promotion.PromotionDialog
import app.blog.report.MessageSheet
import transition.reveal.CircularRevealLayout
import weightlog.usecase.UpdateWeightLogRemoteUseCase
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils

/**
 * Registered as a ChangeWeightSheet.WeightChangeListener; the three weight callbacks further down
 * implement that interface.
 */
class CoachFragment : BaseFragment(), ChangeWeightSheet.WeightChangeListener, MessageSheet.MessageListener {
    internal val coachViewModel: CoachFragmentViewModel by viewModels()
    /**
     * Activity-scoped, so it is the same instance the host activity and its other fragments
     * obtain.
     */
    val shareViewModel: MainActivityShareViewModel by activityViewModels()
    /**
     * Must be assigned before onViewCreated runs, since that method installs it as the list
     * adapter and subscribes to its itemStream.
     */
    lateinit var coachMealAdapter: VelneNexAdapter
    /**
     * Released in onDestroy through reset and then dropped.
     */
    var loadingDialog: FastingPresenter? = null
    /**
     * Holds the subscription to the adapter's item stream; replaced on each onViewCreated and
     * disposed when the view or the fragment is destroyed.
     */
    var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Created on first access; onDestroy clears all of its pending callbacks and messages.
     */
    val handler by lazy(HandlerProvider)
    /**
     * Outlives the view: onCreateView reuses it, and only onDestroy sets it to null.
     */
    var binding: CoachFragmentBinding? = null
    private companion object {
        private const val NO_FLAG: Int = 0
    }
    override fun onCreateView(
            inflater: LayoutInflater, group: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflates only once per fragment instance, so a view recreated from the back stack gets
        // the same root and its bound state back.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coach, group, false)
        binding!!.apply {
            // Using the fragment as lifecycle owner lets the layout's LiveData bindings update
            // while the fragment is started.
            lifecycleOwner = this@CoachFragment
            setViewModel(coachViewModel)
            // Logged every time the view is created; getInstance can return null, and then nothing
            // is logged.
            AnalyticsTracker.getInstance(App.context)?.logEvent("diary_visited")
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.apply {
            setLayoutManager(layoutManager)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = coachMealAdapter
            // The four arguments are onNext, onError, onComplete and onSubscribe: each item goes
            // to ActionDispatcher, errors fall to RxJava's missing-handler default, which passes
            // them to the global error handler, and completion and subscription are ignored.
            disposable = coachMealAdapter.itemStream.subscribe(
                    ActionDispatcher(this@CoachFragment), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
            )
        }

        binding!!.addWaterView.setListener(WaterLogActionListener(this))

        // The second argument tells ClickHandler which card was tapped.
        binding!!.nutritionCard.container.setOnClickListener(ClickHandler(this, 0))
        binding!!.foodCard.cardView.setOnClickListener(ClickHandler(this, 1))
        binding!!.goalCard.cardMain.setOnClickListener(ClickHandler(this, 2))
        binding!!.messageCard.card.setOnClickListener(ClickHandler(this, 3))
        // Key 4 is not assigned to any card in this list.
        binding!!.dietCard.container.setOnClickListener(ClickHandler(this, 5))
        binding!!.coachHeader.card.setOnClickListener(ClickHandler(this, 6))
        binding!!.exerciseCard.contentContainer.setOnClickListener(ClickHandler(this, 7))
        binding!!.tipsCard.card.setOnClickListener(ClickHandler(this, 8))

        // A one-shot flag from MainActivity: clearing it and setting isLoaded to false makes the
        // check below load the diet data again.
        if (MainActivity.shouldRecreate) {
            MainActivity.shouldRecreate = false
            coachViewModel.isLoaded.setValue(false)
        }

        // Each call observes one LiveData on the view lifecycle and hands back the view model. The
        // key is the CoachFragmentCallback branch that casts the value.
        var model = CoachObservers.observe(this, 5, coachViewModel.mealItems, viewLifecycleOwner)
        model = CoachObservers.observe(this, 6, model.fasting, viewLifecycleOwner)
        model = CoachObservers.observe(this, 7, model.isLoadingFoods, viewLifecycleOwner)
        model = CoachObservers.observe(this, 8, model.waterLog, viewLifecycleOwner)
        model = CoachObservers.observe(this, 9, model.isLoadingCyvaRix, viewLifecycleOwner)
        model = CoachObservers.observe(this, 10, model.weightLog, viewLifecycleOwner)
        model = CoachObservers.observe(this, 11, model.isLoadingCyvaRix, viewLifecycleOwner)

        // The non-null assertion needs isLoaded to hold a value already; loading starts only while
        // it is false, so later views skip it once it becomes true.
        if (!model.isLoaded.value!!) {
            model.loadDietData()
        }
    }

    /**
     * Anchors a reveal overlay keyed "calorie_chart" on the exercise card's progress indicator,
     * showing the intro_calorie_chart layout and handing its events to a TutorialNoDietListener
     * for this fragment.
     */
    internal fun setTutorialCircleProgress() {
        val view = binding!!.exerciseCard.progressIndicator
        CircularRevealLayout(requireActivity(), view, null, "calorie_chart", null, null, -1, 0, -1, -1, 1.0,
                androidx.core.content.ContextCompat.getColor(requireContext(), R.color.intro_bg_color), androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white), 3,
                R.layout.intro_calorie_chart, null, null, null, null, true, false, false, 1,
                TutorialNoDietListener(this), 0, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
        ).show()
    }

    /**
     * Picks the overlay from hasDiet: false shows the "generate_diet" intro on the message card
     * and returns, true shows the "cheat_day" intro on the diet card, and null shows nothing.
     */
    internal fun setTutorialNoDiet() {
        if (coachViewModel.hasDiet.value != null && !coachViewModel.hasDiet.value!!) {
            val view = binding!!.messageCard.card
            CircularRevealLayout(requireActivity(), view, null, "generate_diet", null, null, -1, 0, -1, -1, 1.0,
                    androidx.core.content.ContextCompat.getColor(requireContext(), R.color.intro_bg_color), androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white), 3,
                    R.layout.intro_generate_diet, null, null, null, null, true, false, false, 2,
                    PromotionDialogListener(this), 90, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
            ).show()
            return
        }
        if (coachViewModel.hasDiet.value == true) {
            val view = binding!!.dietCard.container
            CircularRevealLayout(requireActivity(), view, null, "cheat_day", null, null, -1, 0, -1, -1, 1.0,
                    androidx.core.content.ContextCompat.getColor(requireContext(), R.color.intro_bg_color), androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white), 3,
                    R.layout.intro_cheat_day, null, null, null, null, true, false, false, 1,
                    ReminderDialogListener(this), 0, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
            ).show()
        }
    }

    /**
     * Opens the feedback dialog with a ReportProblemListener for its result; the rating dialog
     * also lands here for ratings below 5.
     */
    internal fun showFeedBackDialog() {
        val reportListener = ReportProblemListener(this)
        val dialog = FeedbackDialog(requireActivity(), reportListener)
        dialog.show()
    }

    /**
     * Shows the promotion at most once each time the "register_promotion" flag is set: the flag is
     * cleared before the dialog opens, so dismissing it does not bring it back.
     */
    internal fun showPromotionDialog() {
        context
        if (coachViewModel.bentoMainPreferences.prefs.getBoolean("register_promotion", false)) {
            coachViewModel.bentoMainPreferences.prefs.edit().putBoolean("register_promotion", false).apply()
            val listener = UserPromotionNavigationListener(this)
            PromotionDialog(requireActivity(), listener).show()
        }
    }

    internal fun showReminderDialog() {
        val day = coachViewModel.diet.value
        // Shows only on day 1 of a diet whose data matches that day's dietId, when the diet
        // started today and "setVelveLin" is unset; the flag is saved before showing, so the
        // dialog appears once.
        if (day != null && day.day.toInt() == 1) {
            val data = coachViewModel.dietData.value
            if (data != null && data.id == day.dietId) {
                // Compares the DateUtils day starts of the diet start time and of now, so a start
                // at 08:00 and a check at 21:00 on the same date match.
                if (DateUtils.getStartOfDay(data.startDate) == DateUtils.getStartOfDay(System.currentTimeMillis())
                        && !coachViewModel.bentoMainPreferences.prefs.getBoolean("setVelveLin", false)) {
                    coachViewModel.bentoMainPreferences.prefs.edit().putBoolean("setVelveLin", true).apply()
                    val listener = ReminderSettingsListener(this)
                    ReminderDialog(requireActivity(), listener,
                            "\u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0631\u0627 \u0631\u0648\u0634\u0646 \u06a9\u0646\u06cc\u062f",
                            "\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc\u200c\u0647\u0627\u060c \u0648\u0639\u062f\u0647\u200c\u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u0645\u0648\u0642\u0639 \u0628\u062e\u0648\u0631\u06cc\u062f \u0648 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f.",
                            "\u0631\u0648\u0634\u0646 \u06a9\u0646\u06cc\u062f", "\ud83d\udd14").show()
                }
            }
        }
    }

    /**
     * Property initializers run while the fragment is constructed, which meets the rule that
     * registerForActivityResult be called before the fragment is created. Each launcher sends its
     * result to CoachFragmentCallback under its own key, 0 to 4, leaving 5 to 11 for the LiveData
     * observers.
     */
    val activityResultLauncher0: ActivityResultLauncher<Intent> = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CoachFragmentCallback(this, 0)
    )

    val activityResultLauncher1: ActivityResultLauncher<Intent> = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CoachFragmentCallback(this, 1)
    )

    val activityResultLauncher2: ActivityResultLauncher<Intent> = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CoachFragmentCallback(this, 2)
    )

    val activityResultLauncher3: ActivityResultLauncher<Intent> = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CoachFragmentCallback(this, 3)
    )

    val activityResultLauncher4: ActivityResultLauncher<Intent> = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CoachFragmentCallback(this, 4)
    )

    /**
     * Fills the weight_is format with weight.toString(), so 72.5f appears as "72.5" and 70f as
     * "70.0".
     */
    fun showWeightText(weightTextView: TextView, weight: Float) {
        val weightText = weightTextView.context.resources.getString(R.string.weight_is)
        weightTextView.text = String.format(weightText, weight.toString())
    }

    fun showRatingDialog() {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_get_rate_popup_visited")
        val listener = object : RatingListener {
            override fun onRatingChanged(rateNum: Float) {
                // The float is truncated before comparing, so only ratings of 5 or more open the
                // store; 4.5 becomes 4 and goes to the feedback dialog.
                if (rateNum.toInt() > 4) {
                    try {
                        // Saved before leaving the app, so the flag stays set even if the store
                        // launch then fails.
                        coachViewModel.bentoMainPreferences.prefs.edit().putBoolean("ratePopup", true).apply()
                        // Store this build is published to
                        val store = "play"
                        // With store set to "play", the Play Store app is targeted through
                        // setPackage; if it is not installed, startActivity throws and the catch
                        // below shows a short toast.
                        if (store.equals("play")) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + "ir.norrenix.diet")
                            intent.setPackage("com.android.vending")
                            startActivity(intent)
                        } else if (store.equals("bazaar")) {
                            val intent2 = Intent(Intent.ACTION_EDIT)
                            intent2.data = Uri.parse("bazaar://" + "details?id=ir.norrenix.diet")
                            intent2.setPackage("com.farsitel.bazaar")
                            startActivity(intent2)
                        } else if (store.equals("myket")) {
                            val intent3 = Intent()
                            intent3.action = "android.intent.action.VIEW"
                            intent3.data = Uri.parse("myket://comment?id=ir.norrenix.diet")
                            startActivity(intent3)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(context, "متاسفانه مرورگر فعالی یافت نشد!", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    showFeedBackDialog()
                }
            }

            // Closing the dialog without rating does nothing.
            override fun onClose() {}
        }
        RateDialog(requireActivity(), listener).show()
    }

    override fun onWeightAdded(weightLong: WeightLog) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_weight_changed")
        val model = coachViewModel
        // A log not sent yet: its local copy is removed, then it is added again through the server.
        model.removeWeightLogLocalUseCase.execute(
                { },
                { },
                WeightLogSubmitAction(model, weightLong),
                weightLong
        )
    }

    override fun onWeightEdited(weightLong: WeightLog) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_weight_changed")
        val model = coachViewModel
        // Both callbacks and the params get the edited log; only weight and id are sent to the
        // update call. A failed update leaves the log unsent, and either way it is stored locally.
        model.updateWeightLogRemoteUseCase.execute(
                { },
                WeightLogSendReset(weightLong),
                WeightLogLocalUpdateAction(model, weightLong),
                UpdateWeightLogRemoteUseCase.UpdateWeightLogRemoteParams(
                        weightLong.weight, weightLong.id)
        )
    }

    override fun onWeightRemoved(weightLong: WeightLog) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_weight_changed")
        coachViewModel.addWeightLog(weightLong)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ActionDispatcher from receiving items once the view is gone; the binding itself is
        // kept for reuse.
        disposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown reads the binding first and nulls it last; disposing the subscription again
        // after onDestroyView has no further effect.
        loadingDialog?.reset()
        loadingDialog = null
        binding?.addWaterView?.reset()
        disposable?.dispose()
        binding?.shimmerLayout1?.stopShimmer()
        binding?.shimmerLayout2?.stopShimmer()
        binding?.shimmerLayout3?.stopShimmer()
        binding?.shimmerLayout4?.stopShimmer()
        // Reading handler here creates it if it was never used; a null token removes every pending
        // callback and message.
        handler.removeCallbacksAndMessages(null)
        binding = null
    }
}
