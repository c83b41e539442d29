/*
 * Runs one step of a multi-step flow in which the user picks a diet difficulty from a list and
 * then moves on to the next fragment. onViewCreated shows a progress view and calls loadOverview.
 * The showOverview callback builds DifficultyParams from the view model and stored preferences and
 * passes them to submitDifficulty. The showDifficulty callback then fills the adapter with the
 * suitable entries. The submit button's progress value (-2 while nothing is chosen, 0 when idle,
 * 100 when accepted) is the shared state, and the code reports it to the host through
 * ResultListener.onResult whenever it changes.
 */
package app.diet.activitylevel

import adapters2.DifficultyAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dorlavik.callbacks.DifficultyCallback
import dorlaVik.DorlaVikDefaults
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.Difficulty
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.utils.ProgressView
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import app.diet.util.ResultListener
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import app.prefs.UserPreferences
import dorlaVik.presenter.DifficultyPresenter
import app.diet.generate.FragmentOrderHolder
import app.base.ActivityInjector
import app.base.ToolBarConfig
import app.base.createToolBarConfig
import javax.inject.Inject
import kotlin.math.ceil

class DifficultyFragment : HiltDifficultyFragment<DifficultyCallback, DifficultyPresenter>, DifficultyCallback {

    /**
     * Returned by getInjector; stays null when the fragment is built with the no-argument
     * constructor.
     */
    var toolBarChange: ActivityInjector? = null

    override fun getInjector(): ActivityInjector? = toolBarChange

    constructor() : super()

    constructor(toolBarChange: ActivityInjector) : super() {
        this.toolBarChange = toolBarChange
    }

    private val viewCache8 = mutableMapOf<Int, View>()

    private val view8: View?
        get() = view

    /**
     * Memoizes findViewById per id. It returns null before the view exists, and also after it is
     * gone unless an entry is already cached, so the cache is emptied in onDestroyView and
     * clearViewCache.
     */
    fun getCachedView(id: Int): View? {
        return viewCache8[id] ?: view8?.findViewById<View>(id)?.also { viewCache8[id] = it }
    }

    private var adapter: DifficultyAdapter? = null

    /**
     * The step number is the back stack depth minus startIndex, and the percent rounds up its
     * share of the total. For example, with 5 fragments, a depth of 3 and a personal diet, the
     * step is 2 and the percent is ceil(20 × 2) = 40. The code requires an attached activity.
     */
    override fun getState(): ToolBarConfig {
            val stepIndex = activity?.supportFragmentManager?.backStackEntryCount
            // Personal and fasting diets skip one step
            var startIndex = 0
            val dietType = DorlaVikDefaults.selectedDietType
            if (dietType != null && (dietType.isPersonal || dietType.fasting != null)) {
                startIndex = 1
            }
            return createToolBarConfig {
                haveBackButton = true
                isShowing = true
                // The title embeds the step number and the total fragment count.
                title = "\u0642\u062f\u0645 ${stepIndex!! - startIndex} \u0627\u0632 ${FragmentOrderHolder.fragmentCount()}"
                isProgressShowing = true
                percent = ceil(100f / FragmentOrderHolder.fragmentCount() * (stepIndex - startIndex).toFloat()).toInt()
            }
        }

    @Inject
    lateinit var difficultyPresenter: DifficultyPresenter
    private var disposable: io.reactivex.disposables.Disposable? = null
    var viewModel: DorlaVikOverviewViewModel? = null
    private var listener: ResultListener? = null

    override fun createPresenter(): DifficultyPresenter {
        return difficultyPresenter
    }


    /**
     * Only a host that implements ResultListener receives progress reports; otherwise every
     * onResult call below is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gd_difficulty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getCachedView(R.id.submit) as CircularProgressButton).setOnClickListener { view ->
            if ((getCachedView(R.id.submit) as CircularProgressButton).progress == 0) {
                // Acts only in the idle state (progress 0). Disabling the button blocks repeated
                // clicks during the 600 ms delay.
                view.isEnabled = false
                view.isClickable = false
                view.requestLayout()
                (getCachedView(R.id.submit) as CircularProgressButton).startAnimation()
                Handler().postDelayed({
                    // The view may have been destroyed during the delay; returning early avoids
                    // casting missing views.
                    if (view8 == null) return@postDelayed
                    if (adapter?.selectedDifficulty != null) {
                        (getCachedView(R.id.submit) as CircularProgressButton).isClickable = false
                        (getCachedView(R.id.submit) as CircularProgressButton).progress = 100
                        // Tells the host the step is accepted, with progress 100.
                        listener?.apply {
                            onResult(
                                true, (getCachedView(R.id.submit) as CircularProgressButton).progress,
                                context?.resources?.getString(R.string.nextStep)
                            )
                        }
                        // Saving the overview moves on to the next step (the presenter's onRetry).
                        DifficultyClickListener(this, 0).onClick(view)
                    } else {
                        Toast.makeText(activity, "\u0634\u062f\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT)
                            .show()
                        (getCachedView(R.id.submit) as CircularProgressButton).progress = 0
                    }
                }, 600)


            }
        }
        val linearLayoutManager = LinearLayoutManager(context)

        adapter = DifficultyAdapter(context, arrayListOf())
        (getCachedView(R.id.recyclerView) as RecyclerView?)?.apply { layoutManager = linearLayoutManager }
        (getCachedView(R.id.recyclerView) as RecyclerView?)?.apply { adapter = this@DifficultyFragment.adapter }

        // The clicks subscription lives until onDetach, so a recreated view disposes the old one
        // before subscribing again.
        disposable?.dispose()
        // Each click stores the difficulty value in the adapter and the whole item in the view
        // model, redraws the list and re-enables submit. Errors go to RxJava's default
        // missing-handler path.
        disposable = adapter?.clicks!!.subscribe({ difficulty ->
            adapter?.selectedDifficulty = difficulty.difficulty
            viewModel?.difficulty = difficulty
            adapter?.notifyDataSetChanged()
            resetSubmitButton()
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        (getCachedView(R.id.progressView) as ProgressView).showProgress()
        (presenter as DifficultyPresenter).loadOverview()
    }

    fun onDifficultySelected() = resetSubmitButton()

    /**
     * Returns the button to idle (progress 0, enabled and clickable) and reports that state to the
     * host.
     */
    fun resetSubmitButton() {
        (getCachedView(R.id.submit) as CircularProgressButton).isEnabled = true
        (getCachedView(R.id.submit) as CircularProgressButton).progress = 0
        (getCachedView(R.id.submit) as CircularProgressButton).isClickable = true
        listener?.apply {
            onResult(
                true, (getCachedView(R.id.submit) as CircularProgressButton).progress,
                context?.resources?.getString(R.string.nextStep)
            )
        }
    }

    /**
     * Re-enables submit so the user can try again after a failed request.
     */
    fun onRequestFailed() {
        resetSubmitButton()
        Toast.makeText(context, "\u062e\u0637\u0627.\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show()
    }

    /**
     * The recycler view is found through the cache, so the cache is cleared only after its adapter
     * is detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel = null
        adapter = null
        (getCachedView(R.id.recyclerView) as RecyclerView?)?.adapter = null
        viewCache8.clear()
    }

    /**
     * The code requires vm.weight, vm.target.goal and vm.activityLevel.level to be non-null. Age
     * is read from the "birthday" preference string, which defaults to "0" and so gives 0L; a
     * non-numeric stored value throws NumberFormatException.
     */
    override fun showOverview(vm: DorlaVikOverviewViewModel) {
        viewModel = vm
        (presenter as DifficultyPresenter).submitDifficulty(DifficultyParams(
            weight = vm.weight!!,
            height = UserPreferences.getInstance(requireContext()).getHeight(0),
            sex = {
                val c = UserPreferences.getInstance(requireContext()).prefs.getString("gender", "-")
                c!!
            }(),
            age = {
                val d = UserPreferences.getInstance(requireContext()).prefs.getString("birthday", "0")
                d!!
            }().toLong(),
            goal = vm.target?.goal!!,
            activity = vm.activityLevel?.level!!,
            pregnancyDate = vm.pregnancyStartDate?.toLong(),
            breastFeedingDate = vm.breastfeedingStartDate?.toLong(),

        ))
    }


    /**
     * Keeps only entries marked suitable and overlays id, title and description from the defaults.
     * For example, with calories [a unsuitable, b suitable, c suitable], the list becomes [b, c],
     * and b takes defaults[1] while c takes defaults[2].
     */
    override fun showDifficulty(difficulties: DifficultyResponse) {
        val filteredChartList = arrayListOf<Difficulty>()

        difficulties.calories.forEach {
            if (it.suitable) filteredChartList.add(it)
        }

        // Each suitable entry takes its id, title and description from the default difficulty at
        // its place in the full list. There must be at least as many defaults as entries, or the
        // lookup throws IndexOutOfBoundsException.
        filteredChartList.forEachIndexed { index, difficulty ->
            val position = difficulties.calories.indexOfFirst { it === difficulty }
            // The identity check (===) finds the entry's own position even when other entries
            // compare equal.
            difficulty._id = DorlaVikDefaults.createDifficulties()[position]._id
            filteredChartList[index].title = DorlaVikDefaults.createDifficulties()[position].title
            filteredChartList[index].description = DorlaVikDefaults.createDifficulties()[position].description
        }

        // Replaces the adapter's items entirely rather than appending.
        adapter?.apply {
            items = filteredChartList
            notifyDataSetChanged()
        }

        (getCachedView(R.id.submit) as CircularProgressButton).isEnabled = false
        (getCachedView(R.id.submit) as CircularProgressButton).isClickable = false
        (getCachedView(R.id.submit) as CircularProgressButton).progress = -2

        // With no selection yet, submit is locked at progress -2 and the host is told so.
        listener?.apply {
            onResult(
                true, (getCachedView(R.id.submit) as CircularProgressButton).progress,
                context?.resources?.getString(R.string.nextStep)
            )
        }

        // A difficulty already held by the view model is selected again, and resetSubmitButton
        // overrides the -2 state set just above.
        if (viewModel?.difficulty != null) {
            adapter?.apply {
                selectedDifficulty = viewModel?.difficulty?.difficulty
                notifyDataSetChanged()
            }
            resetSubmitButton()
        }


        // The nullable cast in playSubmitButtonAnimation skips the fade-in if the view is gone by
        // then.
        Handler().postDelayed({
            playSubmitButtonAnimation()
        }, 600)


        (getCachedView(R.id.progressView) as ProgressView).visibility = View.GONE

    }

    override fun clearViewCache() {
        viewCache8.clear()
    }

    /**
     * Retrying re-runs showOverview with the stored view model, so showOverview must have run at
     * least once before an error can be retried.
     */
    override fun showError(response: BaseResponse) {
        (getCachedView(R.id.progressView) as ProgressView).showError(response.message!!) {
            showOverview(viewModel!!)
        }
    }

    /**
     * The next fragment is chosen by the same step number that getState shows. For example, a
     * depth of 2 with no skipped step replaces this fragment with fragmentOrders[2].
     */
    override fun onRetry() {
        (getCachedView(R.id.submit) as CircularProgressButton).visibility = View.GONE
        val stepIndex = activity?.supportFragmentManager?.backStackEntryCount
        // Personal and fasting diets skip one step
        var startIndex = 0
        val dietType = DorlaVikDefaults.selectedDietType
        if (dietType != null && (dietType.isPersonal || dietType.fasting != null)) {
            startIndex = 1
        }
        val fragment = activity?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                R.anim.slide_in_left, R.anim.slide_out_left)

        fragment?.apply {
            replace(R.id.content, FragmentOrderHolder.fragmentOrders[stepIndex!! - startIndex])
            // Adding to the back stack lets Back return here and raises the depth by one, so the
            // next fragment's step number is one higher.
            addToBackStack(null)
            commit()
        }
    }

    private fun playSubmitButtonAnimation() {
        (getCachedView(R.id.submit) as CircularProgressButton?)?.startAnimation(
            AnimationUtils.loadAnimation(activity, R.anim.fade_in)
        )
    }

    /**
     * Submit stays hidden while paused; onResume shows it again after 900 ms.
     */
    override fun onPause() {
        super.onPause()
        (getCachedView(R.id.submit) as CircularProgressButton).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the current progress so the host matches the button after resuming.
        listener?.apply {
            onResult(
                true, (getCachedView(R.id.submit) as CircularProgressButton).progress,
                context?.resources?.getString(R.string.nextStep)
            )
        }

        Handler().postDelayed({
            playSubmitSizeEnlargeAnimation()
        }, 900)
    }

    private fun playSubmitSizeEnlargeAnimation() {
        (getCachedView(R.id.submit) as CircularProgressButton?)?.apply { visibility = View.VISIBLE; morphBack() }
    }

    /**
     * Drops the host reference and ends the adapter clicks subscription started in onViewCreated.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        disposable?.dispose()
    }
}
