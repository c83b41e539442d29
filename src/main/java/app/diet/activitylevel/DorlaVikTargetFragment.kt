/*
 * Shows a selectable list of diet targets in a RecyclerView and acts as the TargetCallback view
 * for DietOverviewPresenter. Once the view is created, it builds the adapter and its click
 * subscription, then asks the presenter for the overview. showOverview stores that overview and
 * requests the targets. showTargets filters them by the stored diet type or the saved gender,
 * fills the adapter and marks the current target. The toolbar state, retry navigation and the
 * host's ResultListener connect it to the surrounding screen flow.
 */
package app.diet.activitylevel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import adapters2.TargetAdapter
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.generate.FragmentOrderHolder
import app.diet.util.ResultListener
import app.dorlavik.callbacks.TargetCallback
import app.prefs.UserPreferences
import coach.ActionDispatcher
import dorlaVik.presenter.DietOverviewPresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.TargetViewModel
import androidx.recyclerview.widget.RecyclerView

class DorlaVikTargetFragment : ContextWrappingFragment<TargetCallback, DietOverviewPresenter>, TargetCallback {
    /**
     * Looked up on every access, so it is null before the view exists and after it is destroyed.
     */
    private val recyclerView: RecyclerView? get() = view?.findViewById(R.id.recyclerView)

    private var adapter: TargetAdapter? = null
    /**
     * Subscription to the adapter's target stream; both onDestroyView and onDestroy dispose it.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    var callback: ResultListener? = null

    /**
     * Must be assigned before createPresenter runs, otherwise reading this lateinit throws.
     */
    lateinit var targetPresenter: DietOverviewPresenter

    var viewModel: DorlaVikOverviewViewModel? = null

    private var toolBarChange: ActivityInjector? = null

    constructor()

    override fun getInjector(): ActivityInjector? {
        return toolBarChange
    }


    /**
     * A fragment the system recreates goes through the no-arg constructor, which leaves the
     * injector null.
     */
    constructor(toolBarChange: ActivityInjector) : this() {
        this.toolBarChange = toolBarChange
    }

    override fun getState(): ToolBarConfig = createToolBarConfig {
        isShowing = true
        haveBackButton = true
        title = "انتخاب هدف"
        isProgressShowing = false
        percent = 0
    }


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gd_target, container, false)
    }

    override fun showTargets(list: List<TargetViewModel>?) {
        var list1 = list

        val dietType = viewModel?.dietType
        // A non-null diet type drops the weightGain, pregnancy and breastfeeding goals, so
        // [weightGain, loseWeight, pregnancy] becomes [loseWeight].
        if(dietType?.type != null){
            list1 = list1?.filter { it.goal != "weightGain" }?.filter { it.goal != "pregnancy" }
                ?.filter { it.goal != "breastfeeding" }?.toMutableList()
        } else
        {
            val prefKey = UserPreferences.getInstance(requireContext())
            // A missing gender counts as male, so only an explicitly non-male value keeps
            // pregnancy and breastfeeding; weightGain stays in this branch either way.
            val gender = prefKey.prefs.getString("gender", "male")
            if(gender == "male"){
                list1 = list1?.filter { it.goal != "pregnancy" }
                        ?.filter { it.goal != "breastfeeding" }?.toMutableList()
            }
        }

        adapter?.items = list1!!.toList()
        adapter?.notifyDataSetChanged()

        // The selection comes from the overview stored in showOverview, so it is null if no
        // overview has been set.
        adapter?.selectedId = viewModel?.target?.id
        adapter?.notifyDataSetChanged()

    }

    fun onError() {
        Toast.makeText(
            context,
            "\u062e\u0637\u0627. \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * This getter has side effects: each read makes a new adapter and a new subscription, so it is
     * read only once, in onViewCreated.
     */
    private val initRecycler: Unit
        get() {
            val layoutManager = LinearLayoutManager(context)
            adapter = TargetAdapter(context, ArrayList())
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter

            // Each emission from the adapter's targets stream goes to an ActionDispatcher holding
            // this fragment; the other three arguments are RxJava's default error, completion and
            // subscription handlers.
            disposable = adapter?.targets!!.subscribe(
                ActionDispatcher(this),
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.emptyConsumer()
            )
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callback stays null when the host does not implement ResultListener, and onResume then
        // reports nothing.
        if (context is ResultListener) {
            callback = context
        }
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        viewModel = dorlaVikOverviewViewModel
        (presenter as DietOverviewPresenter).loadTargets()
    }

    override fun createPresenter(): DietOverviewPresenter {
        return targetPresenter
    }

    override fun onRetry() {
        // Returns to the first fragment in FragmentOrderHolder.fragmentOrders. The back stack
        // entry lets back navigation come back here.
        activity?.supportFragmentManager?.apply {
            FragmentTransactions.createTransaction(
                this,
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
                .replace(
                    R.id.content,
                    FragmentOrderHolder.fragmentOrders[0],
                    null
                )
                .addToBackStack(null)
                .commit()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
        disposable?.let {
            it.dispose()
        }

    }

    override fun onResume() {
        super.onResume()
        // Reports to the host on every resume with false, 0 and the next-step label.
        callback?.onResult(false, 0, context?.resources?.getString(R.string.nextStep))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMvpDelegate().onViewCreated(view, savedInstanceState)
        // The adapter is built before the fetch, so showTargets, which writes through adapter?.,
        // finds an adapter when results arrive.
        initRecycler
        (presenter as DietOverviewPresenter).fetchOverview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        adapter = null
        recyclerView?.adapter = null
        // viewModel is cleared along with the view, so a new view has no selected target until
        // showOverview runs again.
        viewModel = null
    }
}
