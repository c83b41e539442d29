/*
 * Shows the day calorie list. It inflates a data-bound layout wired to the shared list view model.
 * In onViewCreated it puts the adapter in a vertical list and sends the adapter's clicks to an
 * ActionConsumer. It also passes the foods LiveData to a CallbackDispatcher and sends discard taps
 * to a DispatchingClickListener.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ActionConsumer
import calorie.DayCalorieAdapter
import calorie.lambdas.HiltCalorieListFragment
import app.databinding.CalorieListFragmentBinding
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import ir.norrenix.diet.R
import app.ui.listeners.DispatchingClickListener
import app.hilt.waterhistory.CallbackDispatcher

class CalorieListFragment : HiltCalorieListFragment() {

    // Views of fragment_calorie_list.
    val discard get() = view?.findViewById<android.widget.TextView>(R.id.discard)
    val recyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)

    /**
     * Activity-scoped, so it is the same instance as QuabeRixFragment's listViewModel.
     */
    val viewModel: CalorieListFragmentViewModel by activityViewModels()
    /**
     * Must be assigned before onViewCreated, since reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DayCalorieAdapter
    private var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: CalorieListFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_calorie_list, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val manager = LinearLayoutManager(context)
        recyclerView?.layoutManager = manager
        recyclerView?.adapter = adapter
        // Subscribe to the adapter's events; the handle is disposed in onDestroy
        disposable?.dispose()
        // onViewCreated can run again for a new view while onDestroy runs only once, so dropping
        // the old handle first keeps a single subscription; stream errors go to
        // RxJavaPlugins.onError.
        disposable = adapter.clicks.subscribe(ActionConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // re-adding it for the next view does not stack observers.
        viewModel.foods.observe(viewLifecycleOwner, CallbackDispatcher(this))
        discard?.setOnClickListener(DispatchingClickListener(this))
    }
}
