/*
 * Runs one step of a multi-step diet setup flow in which the user picks fasting days from a
 * two-column grid. onViewCreated builds the adapter from DorlaVikDefaults.createFastingDays,
 * routes its selection stream to an ActionDispatcher and calls the presenter's fetchDiet.
 * showOverview then sets the required day count and the preselected days, and enables or locks the
 * submit button. Each button state change is also reported to the host activity through
 * ResultListener. The toolbar step and the onRetry navigation both come from the back stack depth
 * minus one shared offset.
 */
package app.diet.activitylevel

import adapters2.FastingDaysAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import app.dorlavik.callbacks.BaseDietCallback
import coach.ActionDispatcher
import coach.DispatchingClickListener
import dorlaVik.DorlaVikDefaults
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.RtlGridLayoutManager
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import kotlin.math.ceil
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import dorlaVik.presenter.DietGeneratePresenter
import app.diet.generate.FragmentOrderHolder
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.ResultListener

class DorlaVikFastingDaysFragment : HiltDorlaVikFastingDaysFragment<BaseDietCallback, DietGeneratePresenter>, BaseDietCallback {
    var toolBarChangeListener: ActivityInjector? = null
    override fun getInjector(): ActivityInjector? = toolBarChangeListener
    /**
     * Set in onAttach only when the host Context implements ResultListener, and cleared in
     * onDestroy, so every report through it is skipped otherwise.
     */
    private var buttonStateListener: ResultListener? = null

    constructor() : super()

    constructor(toolBarChange: ActivityInjector) : super() {
        this.toolBarChangeListener = toolBarChange
    }

     /**
      * Must be assigned before createPresenter runs, because createPresenter returns it directly
      * and a lateinit read before assignment throws.
      */
     lateinit  var dorlaVikBasePresenter: DietGeneratePresenter

    companion object {
        const val initialFastingCount = 0
    }
    /**
     * Holds the adapter selection subscription from onViewCreated, disposed in onDestroy.
     */
    private var subscription: Disposable? = null

    var dorlaVikOverviewViewModel: DorlaVikOverviewViewModel? = null
    override fun createPresenter(): DietGeneratePresenter {
        return dorlaVikBasePresenter
    }

    /**
     * The step number is the back stack depth minus the offset. The percent is that step times 100
     * divided by FragmentOrderHolder.fragmentCount(), rounded up. The non-null assertions throw if
     * the fragment has no activity.
     */
    override fun getState(): ToolBarConfig {
        val size = activity?.supportFragmentManager?.backStackEntryCount

        // Offset the step index by one for personal diets or diets with a fasting count
        val fastedDaysCount =
            if (DorlaVikDefaults.selectedDietType?.isPersonal == true || DorlaVikDefaults.selectedDietType?.fasting != null) 1 else 0

        return createToolBarConfig {
            isShowing = true
            haveBackButton = true
            title = buildString {
                append("قدم ")
                append(size!! - fastedDaysCount)
                append(" از ")
                append(FragmentOrderHolder.fragmentCount())

            }
            isProgressShowing = true
            // Example: depth 4, offset 1 and fragmentCount 4 give step 3 and ceil(3 × 25) = 75.
            percent = ceil(
                (size!! - fastedDaysCount).toFloat().times(
                    (100f / FragmentOrderHolder.fragmentCount())
                )
            ).toFloat().toInt()

        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gd_fasting_days, parent, false)
    }

    private var fastingDaysAdapter: FastingDaysAdapter? = null


    /**
     * Disables the submit button and sets its progress to -2, then reports the change to the host
     * with enabled passed as true.
     */
    private fun setSubmitLoading() {
        requireView().findViewById<CircularProgressButton>(R.id.submit).isEnabled = false
        requireView().findViewById<CircularProgressButton>(R.id.submit).isClickable = false
        requireView().findViewById<CircularProgressButton>(R.id.submit).progress = -2
        buttonStateListener?.onResult(
            true,
            requireView().findViewById<CircularProgressButton>(R.id.submit).progress, context?.resources?.getString(
                R.string.nextStep
            )
        )

    }

    /**
     * Public alias, so outside callers enable the button through the same reset path as
     * showOverview.
     */
    fun enableNextButton() = resetSubmitButton()

    /**
     * Unlike setSubmitLoading, leaves progress unchanged and reports enabled as false to the host.
     */
    fun disableNextButton() {
        val submit = requireView().findViewById<CircularProgressButton>(R.id.submit)
        submit.isEnabled = false
        submit.isClickable = false
        buttonStateListener?.onResult(false, submit.progress, context?.resources?.getString(R.string.nextStep))
    }

    /**
     * Progress 0 together with enabled and clickable is the state that lets the user proceed.
     */
    private fun resetSubmitButton() {
        requireView().findViewById<CircularProgressButton>(R.id.submit).isEnabled = true
        requireView().findViewById<CircularProgressButton>(R.id.submit).progress = 0
        requireView().findViewById<CircularProgressButton>(R.id.submit).isClickable = true
        buttonStateListener?.onResult(
            true,
            requireView().findViewById<CircularProgressButton>(R.id.submit).progress, context?.resources?.getString(
                R.string.nextStep
            )
        )

    }


    /**
     * Hides submit, then replaces R.id.content with the next fragment in the fixed order and
     * pushes the transaction onto the back stack.
     */
    override fun onRetry() {
        requireView().findViewById<CircularProgressButton>(R.id.submit).visibility = View.GONE
        // This uses the same offset as getState, so the back stack depth minus the offset indexes
        // the next fragment in FragmentOrderHolder.fragmentOrders.
        var fastedDaysCount =
            if (DorlaVikDefaults.selectedDietType?.isPersonal == true || DorlaVikDefaults.selectedDietType?.fasting != null) 1 else 0

        val size = activity?.supportFragmentManager?.backStackEntryCount
        activity?.supportFragmentManager
            ?.commit {
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_right,
                    R.anim.slide_in_left,
                    R.anim.slide_out_left
                )
                // Example: depth 4 with offset 1 loads fragmentOrders[3]. An index past the list
                // end throws.
                replace(
                    R.id.content,
                    FragmentOrderHolder.fragmentOrders[size!! - fastedDaysCount],
                    null
                )
                addToBackStack(null)

            }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ResultListener still works, but it receives no button
        // state reports.
        if (context is ResultListener) {
            buttonStateListener = context
        }
    }

    /**
     * Re-enables submit before the toast, so the user can try again.
     */
    fun showError() {
        resetSubmitButton()
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()


    }

    override fun onDestroy() {
        super.onDestroy()
        buttonStateListener = null
        // Disposing stops the adapter's selection stream from reaching ActionDispatcher after the
        // fragment is destroyed.
        subscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        buttonStateListener?.onResult(
            true,
            requireView().findViewById<CircularProgressButton>(R.id.submit).progress, context?.resources?.getString(
                R.string.nextStep
            )
        )

        // Shows submit again 600 ms after resume, undoing the GONE set in onPause and onRetry. The
        // nullable view lookup skips this if the view is gone by then.
        Handler().postDelayed({ view?.findViewById<CircularProgressButton>(R.id.submit)?.apply { visibility = View.VISIBLE; alpha = 1f } },600)
    }

    override fun onPause() {
        super.onPause()
        // Hidden so the button does not appear during the slide transition.
        requireView().findViewById<CircularProgressButton>(R.id.submit).visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMvpDelegate().onViewCreated(view, savedInstanceState)

        // Shows a default of 2 days until showOverview supplies the diet's own count.
        requireView().findViewById<TextView>(R.id.hint).text = String
            .format(
                requireContext().resources.getString(R.string.selectFastingDays),
                2
            )
        requireView().findViewById<CircularProgressButton>(R.id.submit)
            .setOnClickListener(DispatchingClickListener(this))

        // Two columns, laid out right to left by RtlGridLayoutManager.
        val layoutManager = RtlGridLayoutManager(context, 2)
        fastingDaysAdapter = FastingDaysAdapter(
            context,
            DorlaVikDefaults.createFastingDays()
        )
        requireView().findViewById<RecyclerView?>(R.id.recyclerView)?.layoutManager = layoutManager
        requireView().findViewById<RecyclerView?>(R.id.recyclerView)?.adapter = fastingDaysAdapter
        // Each selection change from the adapter goes to an ActionDispatcher for this fragment.
        subscription = fastingDaysAdapter!!.selectedNamesLiveData.subscribe(
            ActionDispatcher(this)
        )

        // Cast to the concrete type to call fetchDiet.
        val dietPresenter = presenter as DietGeneratePresenter
        dietPresenter.fetchDiet()

    }


    /**
     * The required count is dietType.fasting, or 2 when it is null. Submit is enabled only when
     * the number of saved fasting days equals that count, and it is locked when the list is null,
     * empty or of any other size.
     */
    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        this.dorlaVikOverviewViewModel = dorlaVikOverviewViewModel

        requireView().findViewById<TextView>(R.id.hint).text = String
            .format(
                requireContext().resources.getString(R.string.selectFastingDays),
                dorlaVikOverviewViewModel.dietType?.fasting ?: 2
            )
        // Example: fasting 3 with 3 saved days enables submit, and 2 saved days lock it.
        fastingDaysAdapter?.columnCount = dorlaVikOverviewViewModel.dietType?.fasting ?: 2
        dorlaVikOverviewViewModel.fastingDays?.let {
            if (it.isEmpty()) {
                setSubmitLoading()

            } else if (it.size == (dorlaVikOverviewViewModel.dietType?.fasting ?: 2)) {
                resetSubmitButton()
            }else{
                setSubmitLoading()

            }
            // Preselects the saved days in the grid, whether or not the count matches.
            fastingDaysAdapter?.selectIds(it)

        } ?: setSubmitLoading()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and clearing both references keeps the RecyclerView and view model
        // from outliving the view.
        requireView().findViewById<RecyclerView?>(R.id.recyclerView)?.adapter = null
        fastingDaysAdapter = null
        dorlaVikOverviewViewModel = null
    }

}
