/*
 * Lets the user pick an activity level from a list and submits it through the shared overview
 * presenter. The view first requests the overview view model. showOverview stores it and asks for
 * the levels, and showActivityLevels fills the list and restores an earlier choice. The forward
 * listener then either requests difficulty or saves. showDifficulty checks for suitable calorie
 * options before saving, and showError re-enables submit behind a dialog.
 */
package app.diet.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ActivityInjector
import app.base.ToolBarConfig
import app.base.createToolBarConfig
import app.dialog.ConfirmDialogListener
import app.difficulty.DifficultyDialog
import app.dorlavik.callbacks.ActivityLevelCallback
import app.prefs.UserPreferences
import adapters2.ActivityLevelAdapter
import coach.ActionDispatcher
import dorlaVik.presenter.DorlaVikOverviewPresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.Difficulty
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import app.diet.util.ResultListener

class ActivityLevelFragment : MvpFragment<ActivityLevelCallback, DorlaVikOverviewPresenter>(), ActivityLevelCallback {
    private lateinit var activityLevelItemAdapter: ActivityLevelAdapter
    private var navigationListener: ResultListener? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var submitButton: CircularProgressButton
    private var backButton: ImageView? = null
    /**
     * Holds the subscription to the adapter's item clicks until onDestroy disposes it.
     */
    var disposable: io.reactivex.disposables.Disposable? = null

    /**
     * Assigned only in showOverview. Reading it earlier, from showActivityLevels, showDifficulty
     * or the forward listener, throws UninitializedPropertyAccessException.
     */
    internal lateinit var dorlaVikOverviewViewModel: DorlaVikOverviewViewModel

    /**
     * Must be assigned from outside before createPresenter runs, because createPresenter returns
     * it as is.
     */
    lateinit var activityLevelsPresenter: DorlaVikOverviewPresenter

    companion object {
        private const val REQUEST_ID = 0
    }

    /**
     * Hides the toolbar for this screen.
     */
    object ToolbarConfigurator : (ToolBarConfig) -> Unit {
        override fun invoke(state: ToolBarConfig) {
            state.isShowing = false
        }
    }

    override fun getState(): ToolBarConfig {
        return createToolBarConfig(ToolbarConfigurator)
    }

    /**
     * Ends by requesting the overview view model, which starts the chain showOverview, then
     * loadActivityLevels, then showActivityLevels.
     */
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_gd_activitylevel_edit, parent, false)

        submitButton = contentView.findViewById(R.id.submit)
        recyclerView = contentView.findViewById(R.id.recyclerView)
        backButton = contentView.findViewById(R.id.base_back_button)

        // Submit stays disabled, with progress -2, until a level is selected or restored.
        // resetSubmitButton reverses all three settings.
        submitButton.isEnabled = false
        submitButton.isClickable = false
        submitButton.setProgress(-2)

        submitButton.setOnClickListener(ActivityLevelClickListener(this, ActivityLevelClickListener.FORWARD_BUTTON))
        backButton?.setOnClickListener(ActivityLevelClickListener(this, ActivityLevelClickListener.BACK_BUTTON))

        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = linearLayoutManager

        // The adapter starts empty and receives items in showActivityLevels. Gender falls back to
        // "male" when the preference is missing.
        activityLevelItemAdapter = ActivityLevelAdapter(context, ArrayList(), UserPreferences.getInstance(requireContext()).prefs.getString("gender", "male")!!)
        recyclerView?.adapter = activityLevelItemAdapter
        // Subscribe to the adapter's item clicks
        disposable = activityLevelItemAdapter.clicks.subscribe(ActionDispatcher(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        (presenter as DorlaVikOverviewPresenter).fetchOverviewViewModel()

        return contentView
    }

    /**
     * The model is stored before the levels are requested, so showActivityLevels can read its
     * activityLevel.
     */
    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        this.dorlaVikOverviewViewModel = dorlaVikOverviewViewModel
        (presenter as DorlaVikOverviewPresenter).loadActivityLevels()
    }

    override fun createPresenter(): DorlaVikOverviewPresenter = activityLevelsPresenter

    override fun getInjector(): ActivityInjector? {
        return null
    }

    /**
     * A null list throws. When the overview already has a level, its id is selected and submit is
     * enabled. Otherwise submit stays disabled until the user picks a level.
     */
    override fun showActivityLevels(items: List<ActivityLevelViewModel>?) {
        activityLevelItemAdapter.items = items!!
        activityLevelItemAdapter.notifyDataSetChanged()
        if (dorlaVikOverviewViewModel.activityLevel != null) {
            activityLevelItemAdapter.selectedId = dorlaVikOverviewViewModel.activityLevel?.id
            activityLevelItemAdapter.notifyDataSetChanged()
            resetSubmitButton()
        }
    }

    /**
     * Enables submit once a level has been picked.
     */
    fun onActivityLevelSelected() = resetSubmitButton()

    /**
     * Progress 0 replaces the -2 set in createContentView, together with re-enabling clicks.
     */
    private fun resetSubmitButton() {
        submitButton.isEnabled = true
        submitButton.setProgress(0)
        submitButton.isClickable = true
    }

    fun showRetryMessage() {
        val toast = Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // navigationListener is set only when the host implements ResultListener and otherwise
        // stays null.
        if (context is ResultListener)
            navigationListener = context
    }

    /**
     * Submit is re-enabled first so the user can try again after the dialog. The dialog cannot be
     * cancelled, and both its buttons do nothing, so it closes only through its own handling.
     */
    override fun showError(errorResponse: BaseResponse) {
        resetSubmitButton()
        val activityLevelErrorDialog = DifficultyDialog(requireActivity(), object : ConfirmDialogListener {
            override fun onNegative() {

            }

            override fun onPositive() {}
        }, errorResponse.message, "باشه", 17)
        activityLevelErrorDialog.setCancelable(false)
        activityLevelErrorDialog.show()
    }

    /**
     * Retry leaves the screen instead of reloading it.
     */
    override fun onRetry() {
        activity?.onBackPressed()
    }

    /**
     * Submit is visible only while the fragment is resumed and is hidden again in onPause.
     */
    override fun onResume() {
        super.onResume()
        submitButton.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        submitButton.visibility = View.GONE
    }

    /**
     * Disposing the subscription stops adapter clicks from reaching the dispatcher after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * Only the weightLoss and weightGain goals are filtered. For example, three calorie options
     * with none suitable show a 400 error and save nothing, while one suitable option saves. Other
     * goals always save. The `!!` throws if target or goal is null.
     */
    override fun showDifficulty(response :DifficultyResponse){
        if (dorlaVikOverviewViewModel.target?.goal!! == "weightLoss" || dorlaVikOverviewViewModel.target?.goal!! == "weightGain"){
            val difficulties = ArrayList<Difficulty>()
            for (it in response.calories) {
                if (it.suitable) {
                    difficulties.add(it)
                }
            }
            if (difficulties.isEmpty())
            {
                showError(BaseResponse(400,false, "با توجه به وزن و میزان فعالیت برای شما برنامه غذایی نداریم"))
            }
            else {
                (presenter as DorlaVikOverviewPresenter).saveDietOverview(dorlaVikOverviewViewModel)
            }
        }
        else {
            (presenter as DorlaVikOverviewPresenter).saveDietOverview(dorlaVikOverviewViewModel)
        }

    }
}
