/*
 * Lists recently used packages for one diet and meal and passes a picked package to a Listener. On
 * view creation it subscribes RecentPackageRemoveConsumer to the adapter's selection and removal
 * streams, observes ixraVia and selectedPackage through IxraViaObserver, and starts the
 * recent-packages use case. Data flows from the use case to view-model LiveData, then to the
 * observers and the adapter. Clicks flow from the adapter subjects to the consumers, then to the
 * listener or view model. The adapter must be assigned before onViewCreated reads it.
 */
package app.changepackage.recently

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecentlyPackageBinding
import app.zenvezo.EmptyAction
import diet.recent.GetRecentMealUseCase
import ir.norrenix.diet.R
import ir.norrenix.diet.plan.view.changePackage.recently.RecentlyPackageViewModel
import ixravia.RecentlyPackageModel

class RecentlyPackageFragment(private val dietId:String,private val meal:String): HiltFragmentBase() {
    /**
     * The fragment manager rebuilds the page with this, as after a rotation. Its ids are then empty: its parent,
     * ChangePackageBottomSheet, rebuilt the same way, has none either and dismisses itself with its pages.
     */
    constructor() : this("", "")

    /**
     * Set in onAttach and cleared in onDetach, so the selection consumer reads it null-safely.
     */
    var listener: Listener? = null

    lateinit var adapter: RecentlyPackageAdapter
    private var binding: RecentlyPackageBinding? = null
    /**
     * Scoped to this fragment's own ViewModelStore, so it is not shared with the parent or
     * activity.
     */
    val viewModel: RecentlyPackageViewModel by createViewModelLazy(
        RecentlyPackageViewModel::class,
        { (this as ViewModelStoreOwner).viewModelStore },
        null
    )
    private var itemsDisposable: io.reactivex.disposables.Disposable? = null
    private var removeDisposable: io.reactivex.disposables.Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val frag = parentFragment
        // A parent fragment takes priority. Without one, the host context must implement Listener
        // or the cast throws ClassCastException.
        listener = if (frag != null) frag as Listener else {
            context as Listener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is nulled in onDestroyView so the view hierarchy is not held after the view
        // is gone.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recently_package, container, false) as RecentlyPackageBinding
        with(binding!!) {
            setViewModel(this@RecentlyPackageFragment.viewModel)
            setLifecycleOwner(this@RecentlyPackageFragment.getViewLifecycleOwner())
        }
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
        this.itemsDisposable = null
        this.removeDisposable = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager= LinearLayoutManager(getContext())
        with(this.binding!!){
            recyclerView.setLayoutManager(manager)
            recyclerView.setAdapter(this@RecentlyPackageFragment.adapter)
        }

        // With ON_ERROR_MISSING, an error reaching this subscription is routed to RxJava's global
        // error handler.
        itemsDisposable = this.adapter.selections.subscribe(
            RecentPackageRemoveConsumer(
                this,
                0
            ),
            io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        removeDisposable = this.adapter.removals.subscribe(RecentPackageRemoveConsumer(this, 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        with(viewModel){
            // Bound to the view lifecycle, so delivery stops when the view is destroyed and
            // resumes for a new view.
            this.ixraVia.observe(this@RecentlyPackageFragment.getViewLifecycleOwner(),
                IxraViaObserver(this@RecentlyPackageFragment,0))

            this.selectedPackage.observe(this@RecentlyPackageFragment.getViewLifecycleOwner(),
                IxraViaObserver(this@RecentlyPackageFragment,1))

            // The handlers write results, failures and the loading state into the view model;
            // ItemsLoadedHandler keeps at most ten packages.
            this.getRecentlyPackagesUseCase.execute(
                ItemsLoadedHandler(this@with),
                ErrorHandler(this@with),
                ShowLoadingAction(this@with),
                EmptyAction,
                GetRecentMealUseCase.Params(this@RecentlyPackageFragment.dietId,this@RecentlyPackageFragment.meal,20)
            )

        }



    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Subscriptions are made per view in onViewCreated, so they end with the view.
        itemsDisposable?.dispose()
        removeDisposable?.dispose()
    }
    interface Listener {
        fun onPackageSelected(model: RecentlyPackageModel)
    }

}
