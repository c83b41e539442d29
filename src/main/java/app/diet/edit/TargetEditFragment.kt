/*
 * Lets the user pick a target from a list shown through TargetAdapter. createContentView sets up
 * the list, subscribes an ActionDispatcher to the adapter's targets stream and asks the presenter
 * for the overview. showOverview stores that overview and calls loadTargets, and the targets it
 * loads arrive in showTargets, which reads the stored overview, so the overview has to arrive
 * first. The subscription is disposed both in onDestroyView and in onDetach.
 */
package app.diet.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.ResultListener
import app.dorlavik.callbacks.TargetCallback
import app.prefs.UserPreferences
import adapters2.TargetAdapter
import coach.ActionDispatcher
import coach.DispatchingClickListener
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import dorlaVik.presenter.DietOverviewPresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.TargetViewModel

class TargetEditFragment :
    HiltPageFragment<TargetCallback, DietOverviewPresenter>(),
    TargetCallback {
    override fun getState(): ToolBarConfig = createToolBarConfig { isShowing = false }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_gd_target_edit, parent, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        view.findViewById<ImageView>(R.id.base_back_button)
            ?.setOnClickListener(DispatchingClickListener(this))



        val layoutManager = LinearLayoutManager(context)
        targetItemAdapter = TargetAdapter(context, mutableListOf())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = targetItemAdapter
        // Each emitted target goes to ActionDispatcher; an error has no handler of its own and
        // goes to RxJavaPlugins.onError.
        disposable = targetItemAdapter.targets.subscribe(
            ActionDispatcher(this),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        (presenter as DietOverviewPresenter).fetchOverview()
        return view
    }

    fun showError() {
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    override fun showTargets(targets: List<TargetViewModel>?) {
        // With no diet type, a male user (a missing gender preference counts as male) loses
        // pregnancy and breastfeeding, and others get the list unchanged. With a diet type,
        // weightGain is also removed whatever the gender. Example: goals weightLoss, weightGain
        // and pregnancy, with a diet type set, leave only weightLoss.
        var viewModels =
            if (dorlaVikOverviewViewModel.dietType?.type == null) {
                if (UserPreferences.getInstance(requireContext()).prefs.getString("gender", "male") == "male")
                    targets?.filter { it.goal != "pregnancy" }
                        ?.filter { it.goal != "breastfeeding" }?.toMutableList()
                else targets
            } else
                targets?.filter { it.goal != "weightGain" }
                    ?.filter { it.goal != "pregnancy" }
                    ?.filter { it.goal != "breastfeeding" }
                    ?.toMutableList()
        // viewModels is null only when targets is null, and then this line throws.
        targetItemAdapter.items = viewModels!!
        targetItemAdapter.notifyDataSetChanged()
        // The selection is set after the items, so it marks the overview's current target in the
        // new list; a null target selects nothing.
        targetItemAdapter.selectedId = dorlaVikOverviewViewModel.target?.id
        targetItemAdapter.notifyDataSetChanged()
    }

    /**
     * Assigned in createContentView; showTargets must not run before that.
     */
    lateinit var targetItemAdapter: TargetAdapter

    private var listener: ResultListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener)
            this.listener = context
    }

    /**
     * Set by showOverview and read by showTargets; reading it before the overview arrives throws.
     */
    lateinit var dorlaVikOverviewViewModel: DorlaVikOverviewViewModel

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        this.dorlaVikOverviewViewModel = dorlaVikOverviewViewModel
        (presenter as DietOverviewPresenter).loadTargets()
    }

    /**
     * targetPresenter must be assigned before this runs, because it is a lateinit.
     */
    override fun createPresenter(): DietOverviewPresenter = targetPresenter


    override fun onRetry() {
        // Retrying only leaves the page; nothing is reloaded here.
        activity?.onBackPressed()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Disposes here as well as in onDestroyView.
        disposable?.dispose()
    }

    var disposable: Disposable? = null
    var recyclerView: RecyclerView? = null
    override fun onResume() {
        super.onResume()
        // Reports false, 0 and the nextStep string to the host each time the page resumes.
        listener?.onResult(false, 0, context?.resources?.getString(R.string.nextStep))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    lateinit var targetPresenter: DietOverviewPresenter

    override fun getInjector(): ActivityInjector? = null
}
