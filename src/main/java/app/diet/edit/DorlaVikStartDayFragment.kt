/*
 * Lets the user pick which of the next seven days the diet starts on. createContentView labels a
 * 0..6 number picker with today, tomorrow and weekday names computed from the current DAY_OF_WEEK,
 * keeps submit disabled and asks the presenter to fetchDiet. showOverview moves the picker to the
 * stored dorlaVikStartDay and enables submit, after which StartDayClickListener saves viewModel.
 * The stored start day is used directly as the picker index.
 */
package app.diet.edit

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.ResultListener
import app.foodlog3.MultiCallback
import app.dorlavik.callbacks.BaseDietCallback
import dorlaVik.presenter.DietGeneratePresenter
import java.util.Calendar
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.CNumberPicker
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

class DorlaVikStartDayFragment : HiltFragment<BaseDietCallback, DietGeneratePresenter>(),
        BaseDietCallback {

    var rootView: View? = null
    var submitButton: CircularProgressButton? = null
    var dayPicker: CNumberPicker? = null
    var backButton: ImageView? = null
    var listener: ResultListener? = null
    var viewModel: DorlaVikOverviewViewModel? = null
    /**
     * Must be assigned before the base class calls createPresenter, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dorlaVikBasePresenter: DietGeneratePresenter

    override fun getState(): ToolBarConfig {
        return createToolBarConfig { isShowing = false }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_gd_startday_edit, container, false)

        backButton = rootView!!.findViewById(R.id.base_back_button)
        submitButton = rootView!!.findViewById(R.id.submit)
        dayPicker = rootView!!.findViewById(R.id.picker)
        submitButton?.isEnabled = false
        submitButton?.isClickable = false
        // Disabled with progress -2 until showOverview finds a stored start day.
        submitButton?.progress = -2
        backButton?.setOnClickListener(StartDayClickListener(this, DEFAULT_VALUE))
        submitButton?.setOnClickListener(StartDayClickListener(this, 1))

        // Requires an attached context; the !! throws otherwise.
        val myWeekDays = context?.resources!!.getStringArray(R.array.week_days)
        val weekDays = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 to 7, and adding 2 to 6 and then taking % 7 keeps every index
        // between 0 and 6. With a value of 3, the five named slots use indices 5, 6, 0, 1 and 2.
        val diffDay = weekDays.get(Calendar.DAY_OF_WEEK)
        // Today and tomorrow first, then the following five week days by name
        val displayedValues = arrayOf(
            context?.getString(R.string.today),
            context?.getString(R.string.tomorrow),
            myWeekDays[(diffDay + 2) % 7],
            myWeekDays[(diffDay + 3) % 7],
            myWeekDays[(diffDay + 4) % 7],
            myWeekDays[(diffDay + 5) % 7],
            myWeekDays[(diffDay + 6) % 7]
        )

        dayPicker?.setTypeface(Typeface.createFromAsset(context?.assets, "fonts/Vazir-Bold.ttf"))
        // The range matches the seven labels, and with wrapping off the wheel cannot scroll from
        // the last day back to today.
        dayPicker?.maxValue = 6
        dayPicker?.minValue = 0
        dayPicker?.displayedValues = displayedValues
        dayPicker?.wrapSelectorWheel = false
        dayPicker?.setOnValueChangedListener(MultiCallback(this))

        (presenter as DietGeneratePresenter?)?.fetchDiet()
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }
    }

    fun enableSubmitButton() {
        submitButton?.isEnabled = true
        submitButton?.progress = 0
        submitButton?.isClickable = true
    }

    fun showError() {
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT)
                .show()

    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        viewModel = dorlaVikOverviewViewModel

        if (viewModel?.dorlaVikStartDay != null) {
            // The stored value becomes the picker index directly, on the 0..6 scale set in
            // createContentView.
            dayPicker?.value = viewModel!!.dorlaVikStartDay!!
            enableSubmitButton()
        }
    }

    override fun createPresenter(): DietGeneratePresenter {
        return dorlaVikBasePresenter
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    override fun getInjector(): ActivityInjector? {
        return null
    }

    override fun onRetry() {
        activity?.onBackPressed()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop, so the submit button is visible only from resume until stop.
        submitButton?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        submitButton?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()

        backButton = null
        submitButton = null

        // Detaches the MultiCallback so the picker no longer refers to this fragment after the
        // view is destroyed.
        dayPicker?.setOnValueChangedListener(null)

        dayPicker = null
        viewModel = null
        rootView = null
    }
}
