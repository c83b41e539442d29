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
import tutorial.TutorialView
import weightlog.usecase.UpdateWeightLogRemoteUseCase
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils

/**
 * Coach screen: binds the diary view model, routes taps to indexed listeners, and answers weight
 * changes from ChangeWeightSheet.
 */
class CoachFragment : BaseFragment(), ChangeWeightSheet.WeightChangeListener, MessageSheet.MessageListener {
    internal val coachViewModel: CoachFragmentViewModel by viewModels()
    val shareViewModel: MainActivityShareViewModel by activityViewModels()
    lateinit var coachMealAdapter: VelneNexAdapter
    var loadingDialog: FastingPresenter? = null
    var disposable: io.reactivex.disposables.Disposable? = null
    val handler by lazy(HandlerProvider)
    var binding: CoachFragmentBinding? = null
    private companion object {
        private const val NO_FLAG: Int = 0
    }
    override fun onCreateView(
            inflater: LayoutInflater, group: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation and inflated only while null; onDestroy
        // clears it.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coach, group, false)
        binding!!.apply {
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // not update the views.
            lifecycleOwner = this@CoachFragment
            viewModel = coachViewModel
            AnalyticsTracker.getInstance(App.getInstance())?.logEvent("diary_visited")
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.apply {
            setLayoutManager(layoutManager)
            // Nested scrolling is off, so the list moves with its scrolling parent instead of
            // scrolling by itself.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = coachMealAdapter
            // A new subscription is made each time the view is created; onDestroyView disposes it
            // so taps on an old view stop reaching the fragment.
            disposable = coachMealAdapter.itemStream.j(
                    MealActionConsumer(this@CoachFragment), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
            )
        }

        binding!!.waterLogBottomLayout.setListener(WaterLogListener(this))

        // The second argument tells CoachClickListener which view was tapped; indices 0 to 8 must
        // stay distinct.
        binding!!.tutorialLayout.tutorialIntro.setOnClickListener(ClickHandler(this, 8))
        binding!!.dietLayout.changeDiet.setOnClickListener(ClickHandler(this, 0))
        binding!!.weightLayout.tutorialIntro.setOnClickListener(ClickHandler(this, 1))
        binding!!.weightChartLayout.changeWeights.setOnClickListener(ClickHandler(this, 2))
        binding!!.noDietLayout.dorlaVikCard.setOnClickListener(ClickHandler(this, 3))
        binding!!.foodItemsLayout.changeFoods.setOnClickListener(ClickHandler(this, 4))
        binding!!.elviTiaButton.setOnClickListener(ClickHandler(this, 5))
        binding!!.dayChartLayout.dayChartIntro.setOnClickListener(ClickHandler(this, 6))
        binding!!.chartContainer.chartIntro.setOnClickListener(ClickHandler(this, 7))

        // The flag is consumed once: it is cleared first, then isLoaded is set false so the load
        // below runs again.
        if (MainActivity.shouldRecreate) {
            MainActivity.shouldRecreate = false
            coachViewModel.isLoaded.setValue(false)
        }

        // Each call observes one LiveData on the view lifecycle and hands back the view model
        var model = CoachObservers.observe(this, 5, coachViewModel.goToEdit, viewLifecycleOwner)
        model = CoachObservers.observe(this, 6, model.mealItems, viewLifecycleOwner)
        model = CoachObservers.observe(this, 7, model.dietTitle, viewLifecycleOwner)
        model = CoachObservers.observe(this, 8, model.isLoadingCyvaRix, viewLifecycleOwner)
        model = CoachObservers.observe(this, 9, model.weightLog, viewLifecycleOwner)
        model = CoachObservers.observe(this, 10, model.isLoadingFoods, viewLifecycleOwner)
        model = CoachObservers.observe(this, 11, model.waterLog, viewLifecycleOwner)
        model = CoachObservers.observe(this, 12, model.isLoadingDiet, viewLifecycleOwner)

        // Throws if isLoaded has no value yet; data is loaded only while it holds false.
        if (!model.isLoaded.value!!) {
            model.loadDietData()
        }
    }

    internal fun setTutorialCircleProgress() {
        val view = binding!!.chartContainer.calorieProgress
        TutorialView(requireActivity(), view, null, "calorie_chart", null, null, -1, 0, -1, -1, 1.0,
                androidx.core.content.ContextCompat.b(requireContext(), R.color.intro_bg_color), androidx.core.content.ContextCompat.b(requireContext(), R.color.white), 3,
                R.layout.intro_calorie_chart, null, null, null, null, true, false, false, 1,
                CalorieChartTutorialListener(this), 0, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
        ).show()
    }

    internal fun setTutorialNoDiet() {
        // A null hasDiet counts as unknown and skips this tutorial. The return keeps the cheat-day
        // tutorial from showing in the same call.
        if (coachViewModel.hasDiet.value != null && !coachViewModel.hasDiet.value!!) {
            val view = binding!!.noDietLayout.dorlaVikCard
            TutorialView(requireActivity(), view, null, "generate_diet", null, null, -1, 0, -1, -1, 1.0,
                    androidx.core.content.ContextCompat.b(requireContext(), R.color.intro_bg_color), androidx.core.content.ContextCompat.b(requireContext(), R.color.white), 3,
                    R.layout.intro_generate_diet, null, null, null, null, true, false, false, 2,
                    DorlaVikTutorialListener(this), 90, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
            ).show()
            return
        }
        if (coachViewModel.showElviTiaView.value != null && coachViewModel.showElviTiaView.value!!) {
            val view = binding!!.elviTiaButton
            TutorialView(requireActivity(), view, null, "cheat_day", null, null, -1, 0, -1, -1, 1.0,
                    androidx.core.content.ContextCompat.b(requireContext(), R.color.intro_bg_color), androidx.core.content.ContextCompat.b(requireContext(), R.color.white), 3,
                    R.layout.intro_cheat_day, null, null, null, null, true, false, false, 1,
                    ElviTiaTutorialListener(this), 0, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
            ).show()
        }
    }

    internal fun showFeedBackDialog() {
        val reportListener = ReportProblemListener(this)
        val dialog = FeedbackDialog(requireActivity(), reportListener)
        dialog.show()
    }

    internal fun showPromotionDialog() {
        context
        // The flag is cleared before the dialog opens, so the promotion shows at most once, even
        // if the dialog is dismissed.
        if (coachViewModel.prefs.sharedPreferences.getBoolean("register_promotion", false)) {
            coachViewModel.prefs.sharedPreferences.edit().putBoolean("register_promotion", false).apply()
            val listener = PromotionListener(this)
            PromotionDialog(requireActivity(), listener).show()
        }
    }

    internal fun showReminderDialog() {
        val day = coachViewModel.diet.value
        // Shown only on day 1 of the current diet, when that diet started today (compared by start
        // of day). The pref is set before showing, so it appears once.
        if (day != null && day.day.toInt() == 1) {
            val data = coachViewModel.dietData.value
            if (data != null && data.id == day.dietId) {
                if (DateUtils.getStartOfDay(data.startDate) == DateUtils.getStartOfDay(System.currentTimeMillis())
                        && !coachViewModel.prefs.sharedPreferences.getBoolean("setVelveLin", false)) {
                    coachViewModel.prefs.sharedPreferences.edit().putBoolean("setVelveLin", true).apply()
                    val listener = ReminderListener(this)
                    ReminderDialog(requireActivity(), listener,
                            "\u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0631\u0627 \u0631\u0648\u0634\u0646 \u06a9\u0646\u06cc\u062f",
                            "\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc\u200c\u0647\u0627\u060c \u0648\u0639\u062f\u0647\u200c\u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u0645\u0648\u0642\u0639 \u0628\u062e\u0648\u0631\u06cc\u062f \u0648 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f.",
                            "\u0631\u0648\u0634\u0646 \u06a9\u0646\u06cc\u062f", "\ud83d\udd14").show()
                }
            }
        }
    }

    /**
     * Launchers are registered as property initializers, so registration happens before the
     * fragment is created, as the Activity Result API requires. The index tells
     * ActivityResultHandler which launch returned.
     */
    val activityResultLauncher1: ActivityResultLauncher<Intent> = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CoachFragmentCallback(this, 0)
    )

    val activityResultLauncher2: ActivityResultLauncher<Intent> = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CoachFragmentCallback(this, 1)
    )

    val activityResultLauncher3: ActivityResultLauncher<Intent> = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CoachFragmentCallback(this, 2)
    )

    val activityResultLauncher4: ActivityResultLauncher<Intent> = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CoachFragmentCallback(this, 3)
    )

    val activityResultLauncher5: ActivityResultLauncher<Intent> = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CoachFragmentCallback(this, 4)
    )

    fun showWeightText(weightTextView: TextView, weight: Float) {
        val weightText = weightTextView.context.resources.getString(R.string.weight_is)
        // weight_is must hold one string placeholder. Float.toString gives, for example, "72.5".
        weightTextView.text = String.format(weightText, weight.toString())
    }

    fun showRatingDialog() {
        AnalyticsTracker.getInstance(App.getInstance())?.logEvent("diary_get_rate_popup_visited")
        val listener = object : RatingListener {
            override fun onRatingChanged(rateNum: Float) {
                // The float is truncated, so only a rating of 5 or more opens the store. A rating
                // of 4.9 becomes 4 and opens the feedback dialog.
                if (rateNum.toInt() > 4) {
                    try {
                        // Marked as rated before launching, so a failed launch still counts as
                        // rated.
                        coachViewModel.prefs.setRated(true)
                        // Store this build is published to
                        val store = "play"
                        if (store.equals("play")) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + "ir.norrenix.diet")
                            // Pinned to the Play Store app. If it is missing, startActivity throws
                            // and the catch below shows a toast.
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

            override fun onClose() {}
        }
        RateDialog(requireActivity(), listener).show()
    }

    override fun onWeightAdded(weightLong: WeightLog) {
        AnalyticsTracker.getInstance(App.getInstance())?.logEvent("diary_weight_changed")
        val model = coachViewModel
        model.addWeightLogUseCase.execute(
                AddWeightSuccessCallback,
                AddWeightErrorCallback,
                AddWeightCompleteCallback(model, weightLong),
                weightLong
        )
    }

    override fun onWeightEdited(weightLong: WeightLog) {
        AnalyticsTracker.getInstance(App.getInstance())?.logEvent("diary_weight_changed")
        val model = coachViewModel
        // Both callbacks and the params get the edited log; only weight and id are sent to the
        // update call.
        model.updateWeightLogUseCase.execute(
                UpdateWeightSuccessCallback(weightLong),
                UpdateWeightErrorCallback(weightLong),
                UpdateWeightCompleteCallback(model, weightLong),
                UpdateWeightLogRemoteUseCase.UpdateWeightLogRemoteParams(
                        weightLong.weight, weightLong.id)
        )
    }

    override fun onWeightRemoved(weightLong: WeightLog) {
        AnalyticsTracker.getInstance(App.getInstance())?.logEvent("diary_weight_changed")
        coachViewModel.addWeightLog(weightLong)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposal is needed here because onViewCreated subscribes again when the view is
        // recreated.
        disposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
        // Cleanup that goes through the binding must run before the binding is set to null below.
        binding?.waterLogBottomLayout?.reset()
        disposable?.dispose()
        binding?.mealsShimmer?.stopShimmer()
        binding?.dietShimmer?.stopShimmer()
        binding?.weightShimmer?.stopShimmer()
        binding?.waterShimmer?.stopShimmer()
        // Removes every pending callback and message, so none runs after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        binding = null
    }
}
