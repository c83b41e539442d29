/*
 * Shows the user's logged meal days in a list and binds the meal-list layout to the
 * activity-scoped MealListViewModel. onCreateView inflates the data-binding layout. onViewCreated
 * then attaches the adapter, subscribes to its click stream, observes the view model's foodLogs
 * and hooks up the discard button. The click subscription is kept in disposable. It is disposed
 * before each new subscription and again in onDestroy, so it can outlive a single view.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ActionConsumer
import app.databinding.MealListBinding
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel
import app.ui.listeners.DispatchingClickListener
import calorie2.DayCalorieAdapter
import app.hilt.meallist.HiltMealListBaseFragment
import app.hilt.waterhistory.CallbackDispatcher

class MealListFragment : HiltMealListBaseFragment() {
    // Views of fragment_meal_list.
    val discard get() = view?.findViewById<android.widget.TextView>(R.id.discard)
    val recyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)

    /**
     * This field is tied to the fragment's lifetime, not the view's, so it can still be live when
     * onViewCreated runs again.
     */
    private var disposable: Disposable? = null
    /**
     * activityViewModels scopes this to the hosting activity, so sibling fragments share the
     * instance and its loading state survives fragment recreation.
     */
    private val mealListViewModel: MealListViewModel by activityViewModels()

    val shareViewModel: ShareViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {


        return DataBindingUtil.inflate<MealListBinding>(
                inflater,
                R.layout.fragment_meal_list,
                container,
                false
            )
            .apply {

                // The binding observes the view model's LiveData against the fragment's own
                // lifecycle, not viewLifecycleOwner.
                lifecycleOwner = this@MealListFragment
                viewModel = mealListViewModel
            }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            it.dispose()
        }
    }

    /**
     * This must be assigned before onViewCreated runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DayCalorieAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        // Disposing the earlier subscription first keeps clicks from being handled twice when the
        // view is recreated while the fragment lives on.
        disposable?.dispose()
        // subscribe to the adapter's meal actions with RxJava's default error, complete and subscribe handlers
        disposable = adapter.clicks.subscribe(ActionConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // observing again on recreation does not stack observers.
        mealListViewModel.foodLogs.observe(viewLifecycleOwner, CallbackDispatcher(this))
        discard?.setOnClickListener(
            DispatchingClickListener(this)
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0;
    }
}
