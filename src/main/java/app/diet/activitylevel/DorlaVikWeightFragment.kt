/*
 * Shows one step of a diet-generation flow in which the user picks a body weight on a
 * WeightPicker. The submit button stays disabled until showOverview or showError calls
 * updateSubmitButton. showOverview seeds the picker from the overview's weight or from stored
 * preferences. The toolbar step text, its percent and the fragment opened by onRetry all come from
 * the back-stack count, less one for personal or fasting diets. onResume shows the button after a
 * delay, and onPause and onDestroyView cancel that pending reveal.
 */
package app.diet.activitylevel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.generate.FragmentOrderHolder
import app.diet.util.ResultListener
import app.dorlavik.callbacks.BaseDietCallback
import app.prefs.UserPreferences
import coach.DispatchingClickListener
import dorlaVik.DorlaVikDefaults
import dorlaVik.presenter.DietGeneratePresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.WeightPicker
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import javax.inject.Inject
import kotlin.math.ceil
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

class DorlaVikWeightFragment : InjectableFragment<BaseDietCallback, DietGeneratePresenter>, BaseDietCallback {
    constructor() : super()

    /**
     * Keeps the injector that getInjector returns; the no-argument constructor leaves it null.
     */
    constructor(toolBarChange: ActivityInjector) : super() {
        this.toolBarChange = toolBarChange
    }

    override fun getInjector(): ActivityInjector? {
        return toolBarChange
    }

    /**
     * Example: with a back-stack count of 3 and a personal diet, the step is 3 - 1 = 2. With five
     * fragments, the title reads step 2 of 5 and the percent is 40. The !! throws if the fragment
     * has no activity.
     */
    override fun getState(): ToolBarConfig {
            val total: Int? =
                activity?.supportFragmentManager?.backStackEntryCount
            // Personal or fasting diets shift the step index by one
            var correction = 0
            val dietType = DorlaVikDefaults.selectedDietType
            if (dietType != null && (dietType.isPersonal || dietType.fasting != null)) {
                correction = 1
            }
            return createToolBarConfig {
                isShowing = true
                haveBackButton = true
                val temp2 = total!! - correction
                title = "قدم " + temp2 + " از " + FragmentOrderHolder.fragmentCount()
                isProgressShowing = true
                // The float arithmetic rounds up. For example, step 1 of 3 gives 33.33, which
                // becomes 34.
                percent = ceil(100f / FragmentOrderHolder.fragmentCount() * (total - correction).toFloat()).toInt()
            }
        }

    override fun createContentView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_gd_weight, parent, false)
        return view
    }

    var stepListener: ResultListener? = null
    /**
     * Holds kilograms with one decimal. The picker listener builds it as kilo + gram / 10, so 72
     * and 5 give 72.5.
     */
    var weight: Float? = 0f
    var viewModel: DorlaVikOverviewViewModel? = null

    @JvmField
    var handler: Handler? = null

    @JvmField
    var handlerRunnable: Runnable? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mvpDelegate.onViewCreated(view, savedInstanceState)
        // The button starts disabled and unclickable. updateSubmitButton later enables it and
        // resets progress to 0.
        view.findViewById<CircularProgressButton>(R.id.submit)?.isEnabled = false
        view.findViewById<CircularProgressButton>(R.id.submit)?.isClickable = false
        view.findViewById<CircularProgressButton>(R.id.submit)?.progress = -2
        view.findViewById<WeightPicker>(R.id.weightPicker)
            ?.setOnWeightChangedListener { metricKilo: Int, metricGram: Int ->
                weight =
                    metricKilo + metricGram / 10f
            }

        view.findViewById<CircularProgressButton>(R.id.submit)?.setOnClickListener(
            DispatchingClickListener(
                this
            )
        )
        (presenter as DietGeneratePresenter?)?.fetchDiet()
    }

    /**
     * Hides the button, then opens fragmentOrders at the same index that getState shows as the
     * step number. For example, a back-stack count of 3 on a non-personal diet opens index 3 and
     * adds it to the back stack.
     */
    override fun onRetry() {
        view?.findViewById<CircularProgressButton>(R.id.submit)?.visibility = View.GONE
        val total: Int? =
            activity?.supportFragmentManager?.backStackEntryCount
        var correction = 0
        val dietType = DorlaVikDefaults.selectedDietType
        if (dietType != null && (dietType.isPersonal || dietType.fasting != null)) {
            correction = 1
        }
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            FragmentTransactions.createTransaction(fragmentManager,
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_left,
                R.anim.slide_out_left
            ).replace(R.id.content, FragmentOrderHolder.fragmentOrders[total!! - correction], null)
                .addToBackStack(null)
                .commit()
        }
    }

    fun showError() {
        updateSubmitButton()
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    /**
     * The listener is set only when the host implements ResultListener; onDetach clears it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            stepListener = context as ResultListener
        }
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        this.viewModel = dorlaVikOverviewViewModel
        val modelWeight = dorlaVikOverviewViewModel.weight
        if (modelWeight == null) {
            // If the overview has no weight, it falls back to the stored preference, defaulting to
            // 90.5. Stored values above 250 are replaced by 85.5.
            val weight: Float =
                UserPreferences.getInstance(App.context).getWeight(90.5f)
            this.weight = if (weight <= 250) weight else 85.5f
        } else this.weight = modelWeight
        view?.findViewById<WeightPicker>(R.id.weightPicker)?.setSelectedKilo(
            this.weight!!.toInt())
        // The gram digit is the last character of the float's text. For example, 72.5 gives "5"
        // and 80.0 gives "0".
        val decText = this.weight!!.toString()
        view?.findViewById<WeightPicker>(R.id.weightPicker)?.setSelectedGram(
            decText.substring(decText.lastIndex).toInt())
        updateSubmitButton()
    }

    var toolBarChange: ActivityInjector? = null

    @Inject
    lateinit var dorlaVikBasePresenter: DietGeneratePresenter
    /**
     * Returns the injected instance, so injection must run before the MVP delegate asks for the
     * presenter.
     */
    override fun createPresenter(): DietGeneratePresenter {
        return dorlaVikBasePresenter
    }

    /**
     * Enables the button and reports true, its progress of 0 and the next-step label to the host.
     * onResume sends the same report each time the fragment comes back.
     */
    fun updateSubmitButton() {
        view?.findViewById<CircularProgressButton>(R.id.submit)?.isEnabled = true
        view?.findViewById<CircularProgressButton>(R.id.submit)?.progress = 0
        view?.findViewById<CircularProgressButton>(R.id.submit)?.isClickable = true
        if (stepListener != null) stepListener!!.onResult(
            true, view?.findViewById<CircularProgressButton>(R.id.submit)!!.progress,
            context?.resources?.getString(R.string.nextStep)
        )
    }

    override fun onDetach() {
        super.onDetach()
        stepListener = null
    }

    override fun onResume() {
        super.onResume()
        if (stepListener != null) {
            stepListener!!.onResult(
                true, view?.findViewById<CircularProgressButton>(R.id.submit)!!.progress,
                context?.resources?.getString(R.string.nextStep)
            )
        }
        // The button is revealed 500 ms after resume; onPause hides it again and removes this
        // runnable.
        handlerRunnable = Runnable {
            view?.findViewById<CircularProgressButton>(R.id.submit)?.visibility = View.VISIBLE
        }
        handler = Handler()
        handler!!.postDelayed(handlerRunnable!!, 500)
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<CircularProgressButton>(R.id.submit)?.visibility =
            View.GONE
        if (handler != null) handler!!.removeCallbacks(handlerRunnable!!)
    }

    /**
     * Detaches the picker listener and cancels any pending reveal so the runnable cannot touch a
     * destroyed view. It then drops the weight and view model.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<WeightPicker>(R.id.weightPicker)?.setOnWeightChangedListener(null)
        weight = null
        viewModel = null
        if (handler != null) handler!!.removeCallbacks(handlerRunnable!!)
        handlerRunnable = null
        handler = null
    }

    companion object {
        const val ZERO = 0
    }
}
