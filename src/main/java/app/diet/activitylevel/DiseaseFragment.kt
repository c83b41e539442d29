/*
 * Shows a grid of diseases as one step of a multi-step diet flow and passes the user's choices to
 * a DiseasePresenter. onViewCreated subscribes to the adapter's itemsLiveData through
 * ActionDispatcher and then asks the presenter for the overview. showOverview keeps the view model
 * and asks for a count, and showDiseases fills the adapter and re-selects the diseases stored in
 * that view model. The toolbar step number and progress percent come from the activity's
 * back-stack depth, and onRetry uses the same depth to pick the next fragment from
 * FragmentOrderHolder. The submit button's progress is reported to the host activity when that
 * activity is a ResultListener.
 */
package app.diet.activitylevel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import adapters2.DiseaseAdapter
import app.base.ActivityInjector
import app.base.ToolBarConfig
import app.base.createToolBarConfig
import app.diet.generate.FragmentOrderHolder
import app.diet.util.ResultListener
import app.dorlavik.callbacks.DiseaseCallback
import coach.ActionDispatcher
import coach.DispatchingClickListener
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import dorlaVik.DorlaVikDefaults
import dorlaVik.presenter.DiseasePresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.utils.RtlGridLayoutManager
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import kotlin.math.ceil

class DiseaseFragment() : HiltDiseaseFragment<DiseaseCallback, DiseasePresenter>(), DiseaseCallback {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Only the secondary constructor sets this, so it is null when the framework recreates the
     * fragment through the no-argument constructor; getInjector returns it as is.
     */
    private var toolBarChange: ActivityInjector? = null

    constructor(toolBarChange: ActivityInjector) : this() {
        this.toolBarChange = toolBarChange
    }

    override fun getInjector(): ActivityInjector? {
        return toolBarChange
    }

    override fun getState(): ToolBarConfig {
        // The back-stack depth stands for the current step, and startIndex is subtracted so that
        // steps before the ordered fragments are not counted.
        val selectedIndex = activity?.supportFragmentManager?.backStackEntryCount
        // Personal and fasting diets have one extra step before the ordered fragments
        var startIndex =
            if (DorlaVikDefaults.selectedDietType?.isPersonal == true || DorlaVikDefaults.selectedDietType?.fasting != null) 1 else 0
        return createToolBarConfig {
            isShowing = true
            haveBackButton = true
            // The builder holds only the step number, which is the depth minus startIndex, between
            // the two label words; it is handed to TextAppender.appendAndSend together with
            // FragmentOrderHolder and this config.
            TextAppender.appendAndSend(FragmentOrderHolder, StringBuilder().apply {
                append("قدم ")
                append(selectedIndex!!.minus(startIndex))
                append(" از ")
            }, this)
            isProgressShowing = true
            // Each step is worth 100 / fragmentCount percent, rounded up; with 4 ordered
            // fragments, depth 3 and startIndex 1 this gives ceil(25 * 2) = 50.
            percent =
                (ceil(100 / FragmentOrderHolder.fragmentCount().toFloat() * (selectedIndex!! - startIndex).toFloat()).toInt())
        }
    }

    /**
     * The adapter is created in onViewCreated and cleared in onDestroyView, so it is null whenever
     * the fragment has no view.
     */
    private var diseaseAdapter: DiseaseAdapter? = null
    /**
     * createPresenter returns this property, so it must be assigned before the base class asks for
     * the presenter; otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var diseasesPresenter: DiseasePresenter
    /**
     * The overview received in showOverview; showDiseases uses its diseases to re-select items
     * each time the list is shown.
     */
    var viewModel: DorlaVikOverviewViewModel? = null
    private var stepListener: ResultListener? = null
    private var subscription: Disposable? = null
    /**
     * The handler delays showing the submit button after resume, and onPause removes its pending
     * posts.
     */
    private val submitHandler = Handler()

    /**
     * An index of zero or below stores an empty disease list through the presenter; any positive
     * index asks the presenter to load the list instead.
     */
    override fun onDiseaseSelected(index: Int) {
        if (index <= 0) {
            presenter.saveDiseases(ArrayList())
        } else {
            presenter.loadDiseases()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gd_disease, container, false)
    }

    /**
     * Puts the submit button in its ready state (enabled, clickable, progress 0) and reports that
     * progress and the next-step label to the host listener, if there is one. It needs the view,
     * so it can only run between onViewCreated and onDestroyView.
     */
    fun updateSubmitButton() {
        requireView().findViewById<CircularProgressButton>(R.id.submit).isEnabled = true
        requireView().findViewById<CircularProgressButton>(R.id.submit).setProgress(0)
        requireView().findViewById<CircularProgressButton>(R.id.submit).isClickable = true
        stepListener?.onResult(
            true,
            requireView().findViewById<CircularProgressButton>(R.id.submit).progress,
            context?.resources?.getString(R.string.nextStep)
        )
    }

    fun showError() {
        // The button is reset first so that the user can submit again after the error toast.
        updateSubmitButton()
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only hosts that implement ResultListener receive button state; with any other host the
        // listener stays null and every report is skipped.
        if (context is ResultListener) {
            this.stepListener = context
        }
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        viewModel = dorlaVikOverviewViewModel
        // The overview is stored before the count is requested; showDiseases later reads it to
        // re-select items.
        presenter.loadCount()
    }

    override fun createPresenter(): DiseasePresenter {
        return diseasesPresenter
    }


    override fun onRetry() {
        // The submit button is hidden before the transaction so it is not visible while this
        // fragment is being replaced.
        requireView().findViewById<CircularProgressButton>(R.id.submit).visibility =
            View.GONE

        val selectedIndex = activity?.supportFragmentManager?.backStackEntryCount
        val startIndex =
            if (DorlaVikDefaults.selectedDietType?.isPersonal == true || DorlaVikDefaults.selectedDietType?.fasting != null) 1 else 0
        activity?.supportFragmentManager?.let {
            with(
                FragmentTransactions.createTransaction(it,
                    R.anim.slide_in_right,
                    R.anim.slide_out_right,
                    R.anim.slide_in_left,
                    R.anim.slide_out_left
                )
            ) {
                // The index is the depth minus startIndex; with depth 3 and a personal diet
                // (startIndex 1), fragmentOrders[2] replaces this fragment, and an index outside
                // the range throws.
                replace(
                    R.id.content,
                    FragmentOrderHolder.fragmentOrders[selectedIndex!! - startIndex],
                    null
                )
                // Adding the transaction to the back stack raises the depth by one, and getState
                // reads that depth as the step number.
                addToBackStack(null)
                commit()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.stepListener = null
        // The adapter subscription from onViewCreated is also released in onDestroyView.
        this.subscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // On every resume, the current button progress and the next-step label are sent to the
        // host again.
        stepListener?.onResult(
            true,
            requireView().findViewById<CircularProgressButton>(R.id.submit).progress,
            context?.resources?.getString(R.string.nextStep)
        )
        // The button becomes visible 600 ms after resume unless onPause cancels the post first.
        submitHandler.postDelayed({
            requireView().findViewById<CircularProgressButton>(R.id.submit).visibility =
                View.VISIBLE

        }, 600)

    }

    override fun onPause() {
        super.onPause()
        // Pending posts are removed before the button is hidden, so a late post cannot show the
        // button again while the fragment is paused.
        submitHandler.removeCallbacksAndMessages(null)
        requireView().findViewById<CircularProgressButton>(R.id.submit).visibility =
            View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSubmitButton()
        requireView().findViewById<CircularProgressButton>(R.id.submit).setOnClickListener(
            DispatchingClickListener(
                this
            )
        )
        val gridLayoutManager =
            RtlGridLayoutManager(context, 2)
        // The adapter starts with an empty list; showDiseases fills it when results arrive.
        diseaseAdapter =
            DiseaseAdapter(context, ArrayList())
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = gridLayoutManager
            adapter = diseaseAdapter
        }
        // Item changes from the adapter are forwarded to this fragment through ActionDispatcher;
        // errors go to Functions.ON_ERROR_MISSING, and completion and subscription use no-op
        // handlers.
        subscription =
            diseaseAdapter!!.itemsLiveData.subscribe(
                ActionDispatcher(this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        // The overview is loaded only after the adapter and the subscription exist, so results
        // have somewhere to go when they arrive.
        presenter.loadOverview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before nulling the field stops the RecyclerView from keeping a
        // reference to it after the view is gone.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        subscription?.dispose()
        diseaseAdapter = null
        viewModel = null
    }

    /**
     * An empty disease result makes the presenter load the list again.
     */
    override fun onDiseasesEmpty() {
        presenter.loadDiseases()
    }

    override fun showDiseases(diseases: List<Disease>?) {
        diseaseAdapter?.run {
            // The whole item list is replaced and the grid is redrawn; the list passed in must not
            // be null.
            items = diseases!!
            notifyDataSetChanged()
        }
        // Diseases already stored in the overview are marked as selected again after each reload.
        viewModel?.diseases?.let {
            diseaseAdapter?.selectItems(it)
        }
    }

}
