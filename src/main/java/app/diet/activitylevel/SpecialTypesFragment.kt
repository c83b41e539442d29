/*
 * Shows a yes/no step of the diet wizard that asks whether the diet is vegetarian, using two
 * progress buttons as the choices. onViewCreated clears both buttons to progress -2, attaches a
 * ChoiceClickListener to each (0 for yes, 1 for no) and starts fetchDiet. showOverview then marks
 * the stored answer by setting that button's progress to 0. The click listener writes isVegetarian
 * into the shared viewModel and passes it to the presenter's saveDiet. getState and onRetry use
 * the same back-stack arithmetic, for the toolbar step and for choosing the next
 * FragmentOrderHolder entry.
 */
package app.diet.activitylevel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.diet.generate.FragmentOrderHolder
import dorlaVik.presenter.DietGeneratePresenter
import app.dorlavik.callbacks.BaseDietCallback
import dorlaVik.DorlaVikDefaults
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import app.diet.util.ResultListener
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig

internal class SpecialTypesFragment: HiltSpecialTypesFragment<BaseDietCallback, DietGeneratePresenter>, BaseDietCallback {
    private val no: CircularProgressButton? get() = view?.findViewById(R.id.no)
    private val yes: CircularProgressButton? get() = view?.findViewById(R.id.yes)

    private var listener: ResultListener? = null
    /**
     * This is null when the fragment is built with the no-argument constructor.
     */
    private var toolBarChangeListener: ActivityInjector? = null
    lateinit var dorlaVikBasePresenter: DietGeneratePresenter

    constructor() : super()

    override fun getInjector(): ActivityInjector? {
        return toolBarChangeListener
    }

    override fun getState(): ToolBarConfig {
        val stackCount = activity?.supportFragmentManager?.backStackEntryCount
        var notCountingThis = 0

        // Personal and fasting diets skip a step, so it is left out of the count
        val selectedDiet = DorlaVikDefaults.selectedDietType
        // The first matching branch wins, so one step is dropped for a personal or fasting diet.
        // Example: a back stack of 5, one skipped step and a fragmentCount of 8 give step 4 of 8
        // and a percent of ceil(12.5 × 4) = 50.
        when {
            selectedDiet?.isPersonal == true -> notCountingThis = 1
            selectedDiet?.fasting != null -> notCountingThis++
        }

        return createToolBarConfig {
            isShowing = true
            haveBackButton = true
            title = "قدم ${stackCount!! - notCountingThis} از ${FragmentOrderHolder.fragmentCount()}"
            isProgressShowing = true
            percent = Math.ceil(((100F / FragmentOrderHolder.fragmentCount()) * (stackCount -
                notCountingThis
            ).toFloat()).toDouble()).toFloat().toInt()
        }
    }

    companion object {
        /**
         * DEFAULT_TYPE is public because ChoiceClickListener compares its choice against it; the
         * yes button passes 0, which matches.
         */
        const val DEFAULT_TYPE = 0
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_gd_special_types,
            container, false
        )
    }

    private fun reset() {
            // Progress -2 marks a button as not chosen, while showOverview uses 0 to mark the
            // chosen one.
            no?.progress = -2
            yes?.progress = -2
    }

    var viewModel: DorlaVikOverviewViewModel? = null

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        viewModel = dorlaVikOverviewViewModel
        // A null isVegetarian means no answer is stored yet, so neither button is marked.
        dorlaVikOverviewViewModel.isVegetarian?.apply {
            if (this) {
                no?.progress = -2
                yes?.progress = 0
            } else {
                no?.progress = 0
                yes?.progress = -2
            }
        } ?: run {
            no?.progress = -2
            yes?.progress = -2
        }
    }

    override fun createPresenter() = dorlaVikBasePresenter

    override fun onRetry() {
        val stackSize = activity?.supportFragmentManager?.backStackEntryCount
        var notCountingThis = 0

        val selectedDiet = DorlaVikDefaults.selectedDietType
        when {
            selectedDiet?.isPersonal == true -> notCountingThis = 1
            selectedDiet?.fasting != null -> notCountingThis++
        }
        // The fragmentOrders entry whose index equals the step number from getState is pushed, and
        // this step is kept on the back stack.
        activity?.supportFragmentManager?.let { FragmentTransactions.createTransaction(it, R.anim.slide_in_right,
            R.anim.slide_out_right,
            R.anim.slide_in_left,
            R.anim.slide_out_left) }?.replace(R.id.content,
            FragmentOrderHolder.fragmentOrders[stackSize!! -
                    notCountingThis],
            null)
            ?.addToBackStack(null)
            ?.commit()
    }

    constructor(toolBarChange: ActivityInjector) : this() {
        this.toolBarChangeListener = toolBarChange
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // On every resume the host is told false with progress 0, whatever the buttons show.
        listener?.onResult(false, 0, context?.resources?.getString(R.string.nextStep))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reset()
        // These integers are the choice codes read by ChoiceClickListener: 0 equals DEFAULT_TYPE
        // and means yes, and any other value means no.
        yes?.setOnClickListener(ChoiceClickListener(this, 0))
        no?.setOnClickListener(ChoiceClickListener(this, 1))
        // The fetch is started after reset, so the marking applied by showOverview is not cleared
        // by it.
        presenter?.fetchDiet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // viewModel is cleared along with the view; ChoiceClickListener reads it through this
        // fragment.
        viewModel = null
    }

    fun showError() {
        // Only a toast is shown; both buttons keep their current progress.
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }
    }
}
