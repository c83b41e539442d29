/*
 * Lists meal packages found for one diet, meal and day, and reports picks and loading state to the
 * parent fragment or, without one, the host context. onViewCreated wires the adapter, its click
 * stream, the pagination listener and three SearchObserver instances to the view model, then
 * starts the first search. The binding lives from onCreateView to onDestroyView, where the click
 * subscription is disposed.
 */
package ui.searchpackage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ActionConsumer
import app.databinding.SearchPackageBinding
import app.food.navigation.MealFoodFactsSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.plan.view.changePackage.search.SearchPackageViewModel
import app.diet.util.EndlessScrollListener

class SearchPackageFragment(
    val dietId: String,
    val meal: String,
    persianMeal: String,
    val day: String
) :
    SearchPackageBaseFragment(),
    MealFoodFactsSheet.Listener {

    /**
     * The fragment manager rebuilds the list with this, as after a rotation. Its ids are then empty: its parent,
     * ChangePackageBottomSheet, rebuilt the same way, has none either and dismisses itself with its pages.
     */
    constructor() : this("", "", "", "")

    /**
     * Whoever hosts this fragment must implement it; SearchObserver calls onLoadingChanged with
     * each searching flag.
     */
    interface SearchPackageListener {
        fun onPackageSelected2(pkg: Package)
        fun onLoadingChanged(isLoading: Boolean)
    }

    var listener: SearchPackageListener? = null
    private var disposable: io.reactivex.disposables.Disposable? = null

    var binding: SearchPackageBinding? = null
    val viewModel: SearchPackageViewModel by viewModels()

    /**
     * Must be set before onViewCreated, since reading an unset lateinit property throws.
     */
    lateinit var adapter: PackageAdapter
    var scrollListener: EndlessScrollListener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the parent or context does not implement SearchPackageListener.
        listener = if (parentFragment != null) {
            parentFragment as SearchPackageListener
        } else {
            context as SearchPackageListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_package, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter
        // Adapter clicks go to ActionConsumer; the subscription is kept so onDestroyView can
        // dispose it.
        disposable = adapter.packagesObservable.subscribe(
            ActionConsumer(this),
            io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        // Created before the observers are registered, because the packages observer casts it to a
        // non-null listener.
        scrollListener = PaginationScrollListener(layoutManager, this)

        viewModel.packages.observe(viewLifecycleOwner, SearchObserver(this, 0))
        viewModel.searchResult.observe(viewLifecycleOwner, SearchObserver(this, 1))
        viewModel.isSearching.observe(viewLifecycleOwner, SearchObserver(this, 2))
        // Page 0 is the first page; PaginationScrollListener requests later ones as itemCount /
        // 20.
        viewModel.search(dietId, meal, 0, day)
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
        disposable = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Ends the click subscription made in onViewCreated; onDetach later drops the reference.
        disposable?.dispose()
    }
}
