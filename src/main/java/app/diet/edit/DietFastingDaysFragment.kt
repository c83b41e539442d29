/*
 * Fragment where the user picks fasting days from a grid of default days and submits them.
 * onViewCreated wires the submit and back buttons to ButtonClickListener, builds the adapter,
 * subscribes to the adapter's selection and asks the presenter for the diet with fetchDiet. The
 * presenter answers through showOverview, which stores the view model, sizes the hint and grid by
 * the diet's fasting count and restores saved days. Submit reads viewModel and adapter from this
 * fragment, so both must be set before it can save.
 */
package app.diet.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import adapters2.FastingDaysAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.ResultListener
import app.dorlavik.callbacks.BaseDietCallback
import dorlaVik.DorlaVikDefaults
import dorlaVik.presenter.DietGeneratePresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.RtlGridLayoutManager
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton

class DietFastingDaysFragment : MvpSettingsFragment<BaseDietCallback, DietGeneratePresenter>(), BaseDietCallback {

    /**
     * Must be assigned before createPresenter runs, since reading an unset lateinit property
     * throws.
     */
    lateinit var dorlaVikBasePresenter: DietGeneratePresenter

    /**
     * Null until showOverview and again after onDestroyView. While it is null, the selection
     * subscriber and the submit check do nothing.
     */
    var viewModel: DorlaVikOverviewViewModel? = null

    var adapter: FastingDaysAdapter? = null

    /**
     * Ends up as a CompositeDisposable of both selection subscriptions and is disposed in
     * onDetach.
     */
    var disposable: io.reactivex.disposables.Disposable? = null
    var listener: ResultListener? = null

    override fun getState(): ToolBarConfig {
        return createToolBarConfig {
            isShowing = false
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_gd_fasting_days_edit, container, false)

    override fun getInjector(): ActivityInjector? = null

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        this.viewModel = dorlaVikOverviewViewModel

        view?.findViewById<TextView>(R.id.hint)!!.text = String.format(
            requireContext().resources.getString(R.string.selectFastingDays),
            dorlaVikOverviewViewModel.dietType?.fasting ?: 2
        )

        adapter?.run {
            columnCount = dorlaVikOverviewViewModel.dietType?.fasting ?: 2
        }

        // isSelected is false when fastingDays is null. It is also false when adapter is null,
        // because the safe call then makes the let block yield null.
        val isSelected = dorlaVikOverviewViewModel.fastingDays?.let { days ->
            if (days.isNotEmpty() && days.size == dorlaVikOverviewViewModel.dietType?.fasting ?: 2)
                hideLoading()
            else
                showLoading()
            adapter?.selectIds(days)
        } != null

        if (!isSelected)
            showLoading()

    }

    override fun createPresenter(): DietGeneratePresenter = dorlaVikBasePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }
    }

    override fun onRetry() {
        activity?.onBackPressed()
    }

    override fun onDetach() {
        super.onDetach()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMvpDelegate().onViewCreated(view, savedInstanceState)

        // Uses 2 until showOverview knows the real fasting count.
        requireView().findViewById<TextView>(R.id.hint)!!.text = String.format(requireContext().resources.getString(R.string.selectFastingDays), 2)

        requireView().findViewById<CircularProgressButton>(R.id.submit)?.setOnClickListener(ButtonClickListener(this,
            0
        )
        )

        requireView().findViewById<ImageView>(R.id.base_back_button)?.setOnClickListener(ButtonClickListener(this,
            1
        )
        )

        // Starts with 2 columns; showOverview later sets the adapter's columnCount to the fasting
        // count.
        val layoutManager = RtlGridLayoutManager(context, 2)
        adapter = FastingDaysAdapter(context, DorlaVikDefaults.createFastingDays())
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter



        // Locks submit on an empty selection and unlocks it on any non-empty one, so the
        // exact-count rule is only checked in ButtonClickListener. Inside run, it is the emitted
        // selection, not the view model.
        disposable = adapter!!.selectedNamesLiveData.subscribe({ viewModel?.run {
            if(it.isEmpty()) {
                requireView().findViewById<Button>(R.id.submit)?.isClickable = false
                requireView().findViewById<CircularProgressButton>(R.id.submit)?.setProgress(-2)
            }
            else {
                requireView().findViewById<Button>(R.id.submit)?.isClickable = true
                requireView().findViewById<CircularProgressButton>(R.id.submit)?.setProgress(0)
            }
        } }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        // The chosen days reach the view model (and the submit state) through the shared dispatcher.
        disposable = io.reactivex.disposables.CompositeDisposable(disposable, adapter!!.selectedNamesLiveData.subscribe(coach.ActionDispatcher(this)))

        (presenter as DietGeneratePresenter).fetchDiet()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the RecyclerView's adapter and the fragment's references, so later emissions find
        // viewModel null and change nothing.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        this.adapter = null
        this.viewModel = null
    }

    fun showError() {
        hideLoading()
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    /**
     * showLoading and hideLoading change clickability and progress together. The next-button
     * methods change isEnabled, which is a separate flag.
     */
    fun showLoading() {
        view?.findViewById<CircularProgressButton>(R.id.submit)?.setProgress(-2)
        view?.findViewById<Button>(R.id.submit)?.isClickable = false
    }

    fun enableNextButton() {
        view?.findViewById<Button>(R.id.submit)?.isEnabled = true
    }

    fun disableNextButton() {
        view?.findViewById<Button>(R.id.submit)?.isEnabled = false
    }

    fun hideLoading() {
        view?.findViewById<Button>(R.id.submit)?.isClickable = true
        view?.findViewById<CircularProgressButton>(R.id.submit)?.setProgress(0)
    }
}
