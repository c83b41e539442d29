/*
 * Lets the user pick the day their diet starts from a wheel of the next seven days, as one step of
 * a multi-fragment flow whose position is read from the back stack. onViewCreated builds the day
 * labels, wires the submit button and picker, then asks the presenter to fetch the diet. The
 * presenter answers through showOverview, which restores a saved start day. The submit button is
 * hidden in onPause and shown again 500 ms after onResume, and each reset reports the button state
 * to the host's ResultListener. Views come from a cache that onDestroyView and clearViewCache
 * empty.
 */
package app.diet.activitylevel

import android.content.Context
import android.graphics.Typeface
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
import app.foodlog3.MultiCallback
import app.dorlavik.callbacks.BaseDietCallback
import coach.DispatchingClickListener
import dorlaVik.DorlaVikDefaults
import dorlaVik.presenter.DietGeneratePresenter
import java.util.Calendar
import kotlin.math.ceil
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.CNumberPicker
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

class DorlaVikStartDayFragment() : HiltDorlaVikStartDayFragment<BaseDietCallback, DietGeneratePresenter>(),BaseDietCallback {
    var listener: ResultListener? = null
    private var toolBarListener:ActivityInjector?=null
    /**
     * Stores the injector that getInjector returns; the no-argument constructor leaves it null.
     */
    constructor(toolBarChange: ActivityInjector):this(){
        toolBarListener=toolBarChange
    }

    override fun getInjector(): ActivityInjector? {
        return toolBarListener
    }
    /**
     * Builds the toolbar title and progress from the back-stack depth, so the step shown depends
     * on how many entries are stacked when this is called.
     */
    override fun getState(): ToolBarConfig {
        val start = activity?.supportFragmentManager?.backStackEntryCount
        var startIndex: Int = DEFAULT_INDEX
        // A personal or fasting diet type adds one to the offset, so the step number becomes the
        // back-stack depth minus one.
        if (DorlaVikDefaults.selectedDietType?.isPersonal == true || DorlaVikDefaults.selectedDietType?.fasting != null) startIndex += 1
        return createToolBarConfig {
            isShowing = true
            haveBackButton = true
            val SB = StringBuilder()
            SB.append("قدم " +  (start!! - startIndex) + " از ")
            SB.append(FragmentOrderHolder.fragmentCount())
            title = SB.toString()
            isProgressShowing = true
            // Example: 4 stacked entries, a personal diet (offset 1) and 10 fragments give step 3
            // and ceil(10.0 * 3) = 30 percent.
            percent =
                ceil(
                    100f / FragmentOrderHolder.fragmentCount()
                            * (start!! - startIndex)
                ).toInt()
        }
    }
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gd_startday, parent, false)
    }

    // Finds a view in the fragment's root view and keeps it in the cache
    fun getCachedView(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        // A hit is returned without checking that the root view still exists; a miss is cached
        // only when findViewById finds the view, so a missing id or an absent root returns null
        // and is looked up again next time.
        if (view == null) {
            val root = this.view
            if (root != null) {
                view = root.findViewById(id)
                if (view != null) {
                    cache[id] = view
                    return view
                }
            }
        }
        return view
    }

    override fun createPresenter(): DietGeneratePresenter {
        return dorlaVikBasePresenter
    }

    /**
     * Re-enables the submit button before the toast so the user can submit again.
     */
    fun showError() {
        resetSubmitButton()
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    /**
     * Puts the submit button back to enabled, clickable and progress 0 (DEFAULT_INDEX).
     */
    fun resetSubmitButton(){
        (getCachedView(R.id.submit) as CircularProgressButton).isEnabled = true
        (getCachedView(R.id.submit) as CircularProgressButton).progress = DEFAULT_INDEX
        (getCachedView(R.id.submit) as CircularProgressButton).isClickable = true
        // Reports the reset state and the next-step label to the host, if it implements
        // ResultListener.
        listener?.onResult(true, (getCachedView(R.id.submit) as CircularProgressButton).progress, context?.resources?.getString(
            R.string.nextStep))
    }

    /**
     * Replaces the content with the twelfth entry of FragmentOrderHolder.allFragmentList and
     * animates in both directions.
     */
    override fun onRetry() {
        activity?.supportFragmentManager?.apply {
            val transaction = FragmentTransactions.createTransaction(
                this, R.anim.slide_in_right, R.anim.slide_out_right,
                R.anim.slide_in_left, R.anim.slide_out_left
            )
            transaction.replace(
                R.id.content,
                FragmentOrderHolder.allFragmentList[11],
                null
            )
            // Names the back-stack entry so it can be found or popped by this tag.
            transaction.addToBackStack("OVERVIEW_TAG")
            transaction.commit()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements ResultListener; otherwise
        // every report is skipped.
        if (context is ResultListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }



    override fun onResume() {
        super.onResume()
        listener?.onResult(true, (getCachedView(R.id.submit) as CircularProgressButton).progress, context?.resources?.getString(
            R.string.nextStep))
        // After 500 ms the button is reset only if the view still exists, then shown again,
        // undoing the hide done in onPause.
        Handler().postDelayed({
            if (view != null) resetSubmitButton()
            getCachedView(R.id.submit)?.visibility = View.VISIBLE
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        (getCachedView(R.id.submit) as CircularProgressButton).visibility = View.GONE
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        viewModel = dorlaVikOverviewViewModel
        // A null start day leaves the picker on its default value and the button untouched.
        if(dorlaVikOverviewViewModel.dorlaVikStartDay!=null){
            (getCachedView(R.id.picker) as CNumberPicker?)?.setValue(dorlaVikOverviewViewModel.dorlaVikStartDay!!)
            resetSubmitButton()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMvpDelegate().onViewCreated(view, savedInstanceState)
        (getCachedView(R.id.submit) as CircularProgressButton?)?.setOnClickListener (DispatchingClickListener(this))

        val daysOfWeek = context?.resources!!.getStringArray(R.array.week_days)
        val calendar: Calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 to 7.
        val day = calendar[Calendar.DAY_OF_WEEK]
        val days = arrayOfNulls<String>(7)
        // After the seven slots are filled, index is 7, so the picker range set below runs from 0
        // (index - index) to 6.
        var index = 0
        // Slots 0 and 1 use fixed today and tomorrow labels instead of week_days entries.
        days[index++] = context?.getString(R.string.today)
        days[index++] = context?.getString(R.string.tomorrow)
        // Example: with day 3, slots 2 to 6 read week_days indexes 5, 6, 0, 1 and 2, wrapping by
        // modulo 7.
        days[index++] = daysOfWeek[(day+2) % 7]
        days[index++] = daysOfWeek[(day+3) % 7]
        days[index++] = daysOfWeek[(day+4) % 7]
        days[index++] = daysOfWeek[(day+5) % 7]
        days[index++] = daysOfWeek[(day+6) % 7]

        (getCachedView(R.id.picker) as CNumberPicker?)?.setTypeface(Typeface.createFromAsset(context?.assets, "fonts/Vazir-Bold.ttf"))
        (getCachedView(R.id.picker) as CNumberPicker?)?.setMaxValue(days.size-1)
        (getCachedView(R.id.picker) as CNumberPicker?)?.setMinValue(index-index)
        (getCachedView(R.id.picker) as CNumberPicker?)?.setDisplayedValues(days)
        (getCachedView(R.id.picker) as CNumberPicker?)?.setWrapSelectorWheel(false)
        (getCachedView(R.id.picker) as CNumberPicker?)?.setOnValueChangedListener(MultiCallback(this))
        // An untouched wheel shows the day its submit defaults to (1, tomorrow).
        (getCachedView(R.id.picker) as CNumberPicker?)?.setValue(1)
        // Called after the picker is set up, so a start day delivered to showOverview lands on a
        // configured picker.
        presenter?.fetchDiet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (getCachedView(R.id.picker) as CNumberPicker?)?.setOnValueChangedListener(null)
        viewModel=null
        viewCache.clear()
    }

    /**
     * Must be assigned before createPresenter runs, or the lateinit access throws.
     */
    lateinit var dorlaVikBasePresenter: DietGeneratePresenter
    var viewModel: DorlaVikOverviewViewModel? = null
    companion object {
        /**
         * Serves as the base step offset in getState and as the reset progress of the submit
         * button.
         */
        const val DEFAULT_INDEX: Int = 0


    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
