/*
 * Fragment where the user marks hated foods in a grid and submits them. createContentView builds
 * the views, wires the buttons to HatedFoodsClickListener, subscribes the adapter's selection into
 * the view model and calls loadOverview. The presenter then drives a chain: showOverview stores
 * the model and requests the food count, and onHatedFoodCountChanged either saves an empty list or
 * loads the foods. showHatedFoodsItems then fills the grid and restores the earlier selection.
 */
package app.diet.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import adapters2.HatedFoodsAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.ResultListener
import app.dorlavik.callbacks.HatedFoodsListCallback
import dorlaVik.presenter.DorlaVikOverviewPresenter3
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import ir.norrenix.diet.utils.RtlGridLayoutManager
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton

class HatedFoodsFragment : MvpMapFragment<HatedFoodsListCallback, DorlaVikOverviewPresenter3>(), HatedFoodsListCallback {

    /**
     * Must be set before createPresenter runs, since an unset lateinit read throws.
     */
    lateinit var hatedFoodsPresenter: DorlaVikOverviewPresenter3

    /**
     * Set only by showOverview. The selection subscriber and the submit listener both read it, so
     * neither may run before that call.
     */
    lateinit var dorlaVikOverviewViewModel: DorlaVikOverviewViewModel

    lateinit var hatedFoodsItemAdapter: HatedFoodsAdapter

    var disposable: io.reactivex.disposables.Disposable? = null
    var listener: ResultListener? = null

    private var recyclerView: RecyclerView? = null
    private var backButton: ImageView? = null
    /**
     * Assigned in createContentView. onResume and onPause touch it, so they rely on the view
     * having been created.
     */
    private lateinit var submitButton: CircularProgressButton

    override fun getState(): ToolBarConfig {
        return createToolBarConfig {
            isShowing = false
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?,
                                   savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.fragment_gd_hatedfoods_edit, container, false)

        backButton = view.findViewById(R.id.base_back_button)
        submitButton = view.findViewById(R.id.submit)
        recyclerView = view.findViewById(R.id.recyclerView)

        // Submit starts enabled and clickable at progress 0, whereas the fasting-days screen locks
        // it until days are chosen.
        submitButton.run {
            isEnabled = true
            setProgress(0)
            isClickable = true
            setOnClickListener(HatedFoodsClickListener(this@HatedFoodsFragment,
                0
            )
            )
        }

        backButton?.setOnClickListener(HatedFoodsClickListener(this@HatedFoodsFragment,
            1
        )
        )

        val layoutManager = RtlGridLayoutManager(context, 2)
        // Starts empty; showHatedFoodsItems replaces the list once the presenter delivers it.
        hatedFoodsItemAdapter = HatedFoodsAdapter(context, ArrayList())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = hatedFoodsItemAdapter

        // Each emission replaces hatedFoods wholesale, so the view model holds the latest emitted
        // selection.
        disposable = hatedFoodsItemAdapter.itemsLiveData.subscribe({ selected -> dorlaVikOverviewViewModel.hatedFoods = selected }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        (presenter as DorlaVikOverviewPresenter3).loadOverview()

        return view
    }

    fun showError() {
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    override fun getInjector(): ActivityInjector? = null

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        this.dorlaVikOverviewViewModel = dorlaVikOverviewViewModel
        (presenter as DorlaVikOverviewPresenter3).loadFoodCount()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }
    }

    override fun createPresenter(): DorlaVikOverviewPresenter3 = hatedFoodsPresenter

    override fun onRetry() {
        activity?.onBackPressed()
    }

    override fun onDetach() {
        super.onDetach()
        disposable?.dispose()
    }

    override fun showHatedFoodsItems(items: List<HatedFoods>?) {
        // The list must be non-null. notifyDataSetChanged then redraws the whole grid.
        hatedFoodsItemAdapter.items = items!!
        hatedFoodsItemAdapter.notifyDataSetChanged()
        // The earlier selection is restored only when hatedFoods is set.
        dorlaVikOverviewViewModel.hatedFoods?.let {
            hatedFoodsItemAdapter.selectItems(dorlaVikOverviewViewModel.hatedFoods!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Submit is visible only while the fragment is resumed.
        submitButton.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        submitButton.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Disposes before super. onDetach disposes again, which has no further effect on an RxJava
        // Disposable that is already disposed.
        disposable?.dispose()
        super.onDestroyView()
    }
    /**
     * For example, a count of 0 saves an empty hated-foods list instead of loading items, while 4
     * loads them for showHatedFoodsItems.
     */
    override fun onHatedFoodCountChanged(count: Int) {
        if(count <= 0) {
            (presenter as DorlaVikOverviewPresenter3).saveHatedFoods(ArrayList())
        } else {
            (presenter as DorlaVikOverviewPresenter3).loadHatedFoods()
        }
    }

    /**
     * Reloads hated foods rather than changing any progress view.
     */
    override fun hideProgress() {
        (presenter as DorlaVikOverviewPresenter3).loadHatedFoods()
    }
}
