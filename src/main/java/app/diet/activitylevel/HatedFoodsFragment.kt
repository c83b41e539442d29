/*
 * Shows the foods the user dislikes in a two-column grid and keeps their saved selection, as one
 * step of the back-stack-driven flow. onViewCreated sets up the adapter and asks the presenter for
 * the overview. showOverview stores it and requests a food count. A positive count loads the foods
 * into the adapter and reselects saved ones; a zero count saves an empty list. Adapter item
 * changes reach the fragment through a subscription held in disposable. The submit button is
 * hidden in onPause and shown again 600 ms after onResume.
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
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.generate.FragmentOrderHolder
import app.diet.util.ResultListener
import app.dorlavik.callbacks.HatedFoodsListCallback
import adapters2.HatedFoodsAdapter
import coach.DispatchingClickListener
import coach.ActionDispatcher
import io.reactivex.disposables.Disposable
import dorlaVik.DorlaVikDefaults
import dorlaVik.presenter.DorlaVikOverviewPresenter3
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import ir.norrenix.diet.utils.RtlGridLayoutManager
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import kotlin.math.ceil
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

class HatedFoodsFragment() : HiltHatedFoodsFragment<HatedFoodsListCallback, DorlaVikOverviewPresenter3>(), HatedFoodsListCallback {
    private var toolBarListener: ActivityInjector? = null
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
     * Builds the toolbar title and progress from the back-stack depth. Example: 3 entries, fasting
     * diet (offset 1) and 8 fragments give step 2 and ceil(12.5 * 2) = 25 percent.
     */
    override fun getState(): ToolBarConfig {
        val start = activity?.supportFragmentManager?.backStackEntryCount
        var startIndex: Int = DEFAULT_INDEX
        // A personal or fasting diet type shifts the step number down by one.
        if (DorlaVikDefaults.selectedDietType?.isPersonal == true || DorlaVikDefaults.selectedDietType?.fasting != null) startIndex += 1
        return createToolBarConfig {
            isShowing = true
            haveBackButton = true
            val SB = StringBuilder()
            SB.append("قدم " +  (start!! - startIndex) + " از ")
            SB.append(FragmentOrderHolder.fragmentCount())
            title = SB.toString()
            isProgressShowing = true
            percent =
                ceil(
                    100f / FragmentOrderHolder.fragmentCount()
                            * (start!! - startIndex)
                ).toInt()
        }
    }
    companion object {
        /**
         * Serves as the base step offset and as the reset progress of the submit button.
         */
        const val DEFAULT_INDEX: Int = 0

    }
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gd_hatedfoods, parent, false)
    }

    // Finds a view in the fragment's root view and keeps it in the cache
    fun getCachedView(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        // A hit is returned without checking that the root still exists; a miss is cached only
        // when the view is found, so a missing id returns null.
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

    override fun createPresenter(): DorlaVikOverviewPresenter3 {
        // hatedFoodsPresenter must be assigned before this runs, or the lateinit access throws.
        return hatedFoodsPresenter
    }

    var listener: ResultListener? = null
    var viewModel: DorlaVikOverviewViewModel? = null
    lateinit var hatedFoodsPresenter: DorlaVikOverviewPresenter3
    private var adapter: HatedFoodsAdapter? = null

    /**
     * Holds the subscription to the adapter's item stream, so it can be disposed on re-creation
     * and on detach.
     */
    private var disposable: Disposable? = null

    /**
     * Puts the submit button back to enabled, clickable and progress 0, then reports that state
     * and the next-step label to the host.
     */
    fun resetSubmitButton(){
        (getCachedView(R.id.submit) as CircularProgressButton).isEnabled = true
        (getCachedView(R.id.submit) as CircularProgressButton).progress = DEFAULT_INDEX
        (getCachedView(R.id.submit) as CircularProgressButton).isClickable = true
        listener?.onResult(true, (getCachedView(R.id.submit) as CircularProgressButton).progress, context?.resources?.getString(
            R.string.nextStep))
    }

    fun showError() {
        resetSubmitButton()
        // The button is reset first so the user can submit again after the error.
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements ResultListener.
        if (context is ResultListener) {
            listener = context
        }
    }

    override fun onResume() {
        super.onResume()
        listener?.onResult(true, (getCachedView(R.id.submit) as CircularProgressButton).progress, context?.resources?.getString(
            R.string.nextStep))
        // After 600 ms the button is reset only if the view still exists, then shown again,
        // undoing the hide from onPause.
        Handler().postDelayed({
            if (view != null) resetSubmitButton()
            getCachedView(R.id.submit)?.visibility = View.VISIBLE
        }, 600)
    }

    /**
     * Hides submit and moves to the fragmentOrders entry indexed by the current step. Example: 3
     * stacked entries with a personal diet open fragmentOrders[2].
     */
    override fun onRetry() {

        (getCachedView(R.id.submit) as CircularProgressButton).visibility = View.GONE
        val start =
            activity?.supportFragmentManager?.backStackEntryCount
        var startIndex: Int = DEFAULT_INDEX
        if (DorlaVikDefaults.selectedDietType?.isPersonal == true || DorlaVikDefaults.selectedDietType?.fasting != null) startIndex += 1

        activity?.supportFragmentManager?.apply {
            val transaction = FragmentTransactions.createTransaction(
                this, R.anim.slide_in_right, R.anim.slide_out_right,
                R.anim.slide_in_left, R.anim.slide_out_left
            )
            transaction.replace(
                R.id.content,
                FragmentOrderHolder.fragmentOrders[start!! - startIndex]
            )
            // An unnamed back-stack entry, so back returns here and the next getState counts one
            // more entry.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Disposing here also ends the subscription taken in onViewCreated when the fragment
        // leaves its host.
        disposable?.dispose()
    }

    override fun showHatedFoodsItems(items: List<HatedFoods>?) {
        // Replaces the whole list and redraws every cell instead of diffing.
        adapter?.items = items!!
        adapter?.notifyDataSetChanged()
        // Saved hated foods are reselected only when the model's hatedFoods is non-null. A null
        // hatedFoods selects nothing.
        if (viewModel?.hatedFoods != null) {
            adapter?.selectItems(viewModel?.hatedFoods ?: ArrayList())
        }
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        // The model is stored before the count is requested, so showHatedFoodsItems can reselect
        // from it.
        viewModel = dorlaVikOverviewViewModel
        presenter.loadFoodCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMvpDelegate().onViewCreated(view, savedInstanceState)
        // Reset runs while the view is being set up, so the host hears the button state before any
        // data loads.
        resetSubmitButton()
        (getCachedView(R.id.submit) as CircularProgressButton).setOnClickListener (DispatchingClickListener(this))

        val manager = RtlGridLayoutManager(context, 2)

        adapter = HatedFoodsAdapter(context, ArrayList())
        (getCachedView(R.id.recyclerView) as RecyclerView?)?.layoutManager = manager
        (getCachedView(R.id.recyclerView) as RecyclerView?)?.adapter = adapter
        // Ends any earlier subscription before a new adapter is subscribed, so a re-created view
        // never leaves two streams dispatching.
        disposable?.dispose()
        disposable =
            adapter!!.itemsLiveData.subscribe(ActionDispatcher(this))
        // Starts the chain that ends in showOverview.
        presenter.loadOverview()
    }

    override fun onPause() {
        super.onPause()
        (getCachedView(R.id.submit) as CircularProgressButton).visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (getCachedView(R.id.recyclerView) as RecyclerView?)?.adapter = null
        adapter = null
        viewModel=null
        viewCache.clear()
    }

    override fun hideProgress() {
        // When the presenter hides its progress, the foods are loaded.
        presenter.loadHatedFoods()
    }

    override fun onHatedFoodCountChanged(size: Int) {
        // With a positive count, the foods are loaded for selection; with zero or a negative
        // count, an empty list is saved instead.
        if (size > 0) {
            presenter.loadHatedFoods()
        } else {
            presenter.saveHatedFoods(ArrayList())
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
