/*
 * Lets the user pick a diet difficulty level for the dorlaVik plan. createContentView wires the
 * list and buttons and asks the presenter for the overview. showOverview stores that overview and
 * submits the user's body data, and showDifficulty, which relies on the stored overview, fills the
 * list with suitable entries and sets the submit button's state. The adapter click subscription
 * follows the start and stop lifecycle, and submit is shown only while resumed.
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
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.ResultListener
import app.dorlavik.callbacks.DifficultyCallback
import app.prefs.UserPreferences
import adapters2.DifficultyAdapter
import coach.ActionDispatcher
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import dorlaVik.DorlaVikDefaults
import dorlaVik.presenter.DifficultyPresenter
import mvp.BasePresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.utils.ProgressView
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import javax.inject.Inject

class DifficultyEditFragment : MvpScrollFragment<DifficultyCallback, DifficultyPresenter>(), DifficultyCallback {
    companion object {
        /**
         * Index 0 marks submit; back uses 1 and error retry uses DEFAULT_INDEX + 2.
         */
        private const val DEFAULT_INDEX: Int = 0
    }

    private var callback: ResultListener? = null
    private lateinit var submitButton: CircularProgressButton
    private var backButton: ImageView? = null
    private var recyclerView: RecyclerView? = null
    var progressView: ProgressView? = null
    private lateinit var difficultyItemAdapter: DifficultyAdapter
    private var disposable: Disposable? = null
    /**
     * Set only by showOverview, which must run before showDifficulty reads it, since reading an
     * unset lateinit throws.
     */
    lateinit var dorlaVikOverviewViewModel: DorlaVikOverviewViewModel
    @Inject
    lateinit var difficultyPresenter: DifficultyPresenter
    override fun getState(): ToolBarConfig = createToolBarConfig {
        isShowing = false
    }

    override fun getInjector(): ActivityInjector? = null

    override fun createContentView(inflater: LayoutInflater,
                                   parent: ViewGroup?,
                                   savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gd_difficulty_edit, parent, false)
        submitButton = view.findViewById(R.id.submit)
        recyclerView = view.findViewById(R.id.recyclerView)
        progressView = view.findViewById(R.id.progressView)
        backButton = view.findViewById(R.id.base_back_button)
        // Each button gets its own dispatcher keyed by index: 0 for submit and 1 for back.
        submitButton.setOnClickListener(ClickDispatcher(this, DEFAULT_INDEX))
        backButton?.setOnClickListener(ClickDispatcher(this, 1))
        val layoutManager = LinearLayoutManager(context)
        difficultyItemAdapter = DifficultyAdapter(context, mutableListOf())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = difficultyItemAdapter
        // The adapter's click stream is subscribed here, disposed in onStop and renewed in onStart.
        disposable = difficultyItemAdapter.clicks.subscribe(ActionDispatcher(this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        (presenter as DifficultyPresenter).loadOverview()
        return view
    }

    /**
     * Re-enables the submit button after showDifficulty disabled it because no difficulty was
     * preselected.
     */
    fun onDifficultySelected() = resetSubmitButton()

    private fun resetSubmitButton() {
        submitButton.isEnabled = true
        submitButton.setProgress(0)
        submitButton.isClickable = true
    }

    fun onRequestFailed() {
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callback stays null when the host activity does not implement ResultListener.
        if (context is ResultListener) callback = context
    }

    /**
     * Stores the overview, then submits a DifficultyParams built from it and from stored
     * preferences. weight, target.goal and activityLevel.level must be non-null or the !! throws.
     * Height falls back to 0, gender to "-" and birthday to "0", which toLong turns into 0; a
     * non-numeric stored birthday makes toLong throw NumberFormatException.
     */
    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        this.dorlaVikOverviewViewModel = dorlaVikOverviewViewModel
        (presenter as DifficultyPresenter).submitDifficulty(DifficultyParams(dorlaVikOverviewViewModel.weight!!,
                UserPreferences.getInstance(requireContext()).getHeight(0),
                UserPreferences.getInstance(requireContext()).prefs.getString("gender", "-")!!,
                UserPreferences.getInstance(requireContext()).prefs.getString("birthday", "0")!!.toLong(),
                dorlaVikOverviewViewModel.target?.goal!!,
                dorlaVikOverviewViewModel.activityLevel?.level!!))

    }

    override fun createPresenter(): DifficultyPresenter = difficultyPresenter

    /**
     * Retrying leaves the screen instead of reloading.
     */
    override fun onRetry() {
        activity?.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Only a disposed subscription is renewed, so the first onStart after createContentView
        // keeps the live one and clicks are not delivered twice; a null disposable also skips
        // this.
        if (disposable?.isDisposed == true) {
            disposable = difficultyItemAdapter.clicks.subscribe(ActionDispatcher(this),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        }
    }

    override fun onStop() {
        super.onStop()
        disposable?.dispose()
    }

    override fun showDifficulty(difficulty: DifficultyResponse) {
        // toMutableList makes a new list, but its entries are the same objects as in the response,
        // so the loop below edits the response's entries too.
        val difficultyList = difficulty.calories.filter { it.suitable }.toMutableList()
        if (difficultyList.isEmpty()) {
            Toast.makeText(context, "با توجه به وزن و میزان فعالیت برای شما برنامه غذایی نداریم", Toast.LENGTH_SHORT).show()
            // With nothing suitable the user is sent back and the progress view is left as it is.
            activity?.onBackPressed()
        } else {
            // Ids, titles and descriptions are taken from the defaults at each entry's position
            // in the unfiltered list. The defaults list must be at least as long as the
            // unfiltered list.
            for (index in difficultyList.indices) {
                // The identity search finds the entry's index in the unfiltered list. For example,
                // calories [A unsuitable, B, C] give difficultyList [B, C]; B is at 1 and takes
                // defaults[1], and C takes defaults[2].
                val position = difficulty.calories.indexOfFirst { it === difficultyList[index] }
                difficultyList[index]._id = DorlaVikDefaults.createDifficulties()[position]._id
                difficultyList[index].title = DorlaVikDefaults.createDifficulties()[position].title
                difficultyList[index].description = DorlaVikDefaults.createDifficulties()[position].description
            }
            difficultyItemAdapter.items = difficultyList
            difficultyItemAdapter.notifyDataSetChanged()
            // A difficulty already in the overview is preselected and submit is enabled; otherwise
            // submit stays disabled with progress -2 until onDifficultySelected runs.
            if (dorlaVikOverviewViewModel.difficulty != null) {
                difficultyItemAdapter.selectedDifficulty = dorlaVikOverviewViewModel.difficulty?.difficulty
                difficultyItemAdapter.notifyDataSetChanged()
                resetSubmitButton()
            } else {
                submitButton.isEnabled = false
                submitButton.isClickable = false
                submitButton.setProgress(-2)
            }
            // Hidden only once a non-empty list is shown.
            progressView?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Submit is visible only between onResume and onPause.
        submitButton.visibility = View.VISIBLE
    }

    override fun showError(error: BaseResponse) {
        // error.message must be non-null; the retry action uses index 2.
        progressView?.showError(error.message!!, ClickDispatcher(this, DEFAULT_INDEX + 2))

    }

    override fun onPause() {
        super.onPause()
        submitButton.visibility = View.GONE
    }

}
