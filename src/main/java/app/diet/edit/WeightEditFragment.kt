/*
 * Lets the user pick a body weight and submit it. createContentView inflates the layout, keeps
 * submit disabled and asks the presenter to fetchDiet; the presenter answers through showOverview,
 * which stores the overview view model, presets the picker and enables submit. Picker changes
 * rebuild selectedWeight and also enable submit. The submit click goes to a WeightClickListener in
 * mode 1, and the close icon reports onCancel to the host's ResultListener. View references are
 * cleared in onDestroyView.
 */
package app.diet.edit

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.diet.util.ResultListener
import app.dorlavik.callbacks.BaseDietCallback
import dorlaVik.presenter.DietGeneratePresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.WeightPicker
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import app.prefs.UserPreferences
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

class WeightEditFragment : HiltScreenFragment<BaseDietCallback, DietGeneratePresenter>(), BaseDietCallback {
    private var rootView: View? = null

    private var submitButton: CircularProgressButton? = null

    /**
     * Starts at 90.5, is overwritten by showOverview or by picker changes, and is nulled in
     * onDestroyView.
     */
    var selectedWeight: Float? = 90.5f

    private var weightPicker: WeightPicker? = null

    private var callbacks: ResultListener? = null

    /**
     * Returned by createPresenter, so it must be assigned before the presenter is created.
     */
    lateinit var dorlaVikBasePresenter: DietGeneratePresenter

    /**
     * Filled only by showOverview; it stays null until the presenter answers.
     */
    var overviewViewModel: DorlaVikOverviewViewModel? = null

    fun showError() {
        // Shows a short toast with a fixed message.
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            callbacks = context
        }
    }

    override fun getState() = createToolBarConfig {
        this.isShowing = false
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_gd_weight_edit, container, false)
        submitButton = rootView!!.findViewById(R.id.submit)
        weightPicker = rootView?.findViewById(R.id.weightPicker)
        val closeImageView = rootView?.findViewById<ImageView>(R.id.close)
        closeImageView?.setOnClickListener {
            callbacks?.onCancel()
        }
        submitButton?.isEnabled = false
        submitButton?.isClickable = false
        // Submit stays disabled at progress -2 until a weight is known; enableSubmit switches it
        // to progress 0 and makes it clickable.
        submitButton?.setProgress(-2)

        weightPicker?.setOnWeightChangedListener { kilo, gram ->
            selectedWeight = "$kilo.$gram".toFloat()
            enableSubmit()
        }

        // Stores the picked weight in the overview, clears difficulty and saves it.
        submitButton?.setOnClickListener(WeightClickListener(this, 1))

        // Does nothing while presenter is null; otherwise the result comes back through
        // showOverview.
        presenter?.fetchDiet()

        return rootView
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        this.overviewViewModel = dorlaVikOverviewViewModel
        val weight = dorlaVikOverviewViewModel.weight
        Log.d("TAG", "setSelectedWeight: $weight")
        if (weight != null) {
            // toInt truncates the value, so 72.5 sets kilo 72.
            weightPicker?.setSelectedKilo(weight.toInt())
            // the last character of the weight text is taken as the gram digit
            val weightString = weight.toString()
            val startIndexOf = weightString.lastIndex
            // For 72.5 the text is "72.5", lastIndex is 3 and substring(3) is "5", so gram 5 is
            // set; 72.0 gives gram 0.
            weightPicker?.setSelectedGram(weightString.substring(startIndexOf).toInt())
            selectedWeight = weight
            enableSubmit()
        } else {
            // In this branch the picker is not preset and submit stays disabled, so a picker
            // change is still needed before submitting.
            val userWeight = UserPreferences.getInstance(App.context).getWeight(90.5f)
            selectedWeight = userWeight
        }
    }

    override fun onRetry() {
        // A retry leaves this screen instead of fetching again.
        activity?.onBackPressed()
    }

    fun enableSubmit() {
        submitButton?.isEnabled = true
        submitButton?.setProgress(0)
        submitButton?.isClickable = true
    }


    override fun onResume() {
        super.onResume()
        // Submit is shown again on resume because onStop hides it.
        submitButton?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        submitButton?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        submitButton = null
        // The picker listener is removed before the picker is dropped, so the picker no longer
        // holds a lambda that captures this fragment.
        weightPicker?.setOnWeightChangedListener(null)
        weightPicker = null
        selectedWeight = null
        overviewViewModel = null
        rootView = null
    }

    override fun createPresenter(): DietGeneratePresenter {
        // Throws UninitializedPropertyAccessException if dorlaVikBasePresenter was never assigned.
        return dorlaVikBasePresenter
    }

    override fun getInjector(): ActivityInjector? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
