/*
 * Runs a food search screen for one meal. A debounced text field switches between a list of recent
 * foods and remote search results, and a food chosen from either list is logged. onCreateView
 * inflates the binding and attaches the view model. onViewCreated then seeds the view model from
 * the navigation args, loads the meal's recent foods, and wires the adapter streams, the text
 * changes and the LiveData observers to the adapter. onFoodSelected reports the logged food and,
 * in search mode, upserts, sorts and trims the in-memory recent list, mirroring each change to
 * storage through the view model's use cases. onFoodAdded hands the food back to the previous
 * back-stack entry, and onDestroyView releases the binding and subscriptions.
 */
package ir.norrenix.diet.foodAndLog.food.view.search

import app.addfood.AddFoodBottomSheet
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.webengage.sdk.android.WebEngage
import app.database.dao.RecentlyFoodEntity
import app.databinding.SearchFoodBinding
import io.reactivex.disposables.Disposable
import io.sentry.Sentry
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import coach.DispatchingClickListener
import app.lambda.GarriFenComparator
import app.lambda.ClearSearchLoadingLambda
import app.lambda.SearchErrorLambda
import app.lambda.SearchFoodAdapter
import app.lambda.SearchFoodConsumer
import app.lambda.SearchFoodObserver
import app.lambda.SearchResultLambda
import ir.norrenix.diet.network.models.diet.searchFood.SearchFood
import app.lambda.SearchFoodFragmentArgs
import app.lambda.SearchFoodFragmentBase
import food.usecase.GetMealFoodsUseCase
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import java.util.concurrent.TimeUnit

class SearchFoodFragment : SearchFoodFragmentBase(), AddFoodBottomSheet.FoodActionListener {

    val viewModel: SearchFoodViewModel by viewModels()
    val args: SearchFoodFragmentArgs by navArgs()

    lateinit var adapter: SearchFoodAdapter

    /**
     * These subscriptions are held in fields so that onDestroyView can dispose them when the view
     * goes away.
     */
    var searchDisposable: Disposable? = null
    var recentDisposable: Disposable? = null
    private var textDisposable: Disposable? = null

    /**
     * The binding is nullable because onDestroyView clears it; every binding!! below assumes the
     * view currently exists.
     */
    var binding: SearchFoodBinding? = null

    /**
     * onFoodSelected reads this flag. When true, the recent-foods list is upserted and trimmed;
     * otherwise only the recent-food analytics event is logged.
     */
    var fromSearch: Boolean? = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_food, container, false)
        binding?.run {
            // The lifecycle owner must be set so that LiveData bound in the layout pushes updates
            // to the views.
            lifecycleOwner = this@SearchFoodFragment
        }
        binding?.setViewModel(viewModel)

        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()

        searchDisposable = null
        recentDisposable = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.searchIcon.setOnClickListener(DispatchingClickListener(this))
        viewModel.run {
            // meal must be set before the recent-foods query below, because that query reads
            // meal.value!!.
            meal.setValue(args.meal)
            mealId.setValue(args.date)
            isLoading.setValue(args.fromObnoLia)
            mealName.setValue(
                DateUtils.getMealTitle(
                    args.meal
                )
            )

            // Only the success callback is used here. It replaces the list with a mutable copy,
            // limited to recentlyCount entries (10 by default), so that onFoodSelected can edit
            // the list in place.
            getRecentlyFoodsByMealUseCase.execute(
                {
                    recentlyFoods.setValue(it.toMutableList())
                },
                {},
                {},
                {},
                GetMealFoodsUseCase.Params(meal.value!!, recentlyCount.value!!)
            )
        }
        with(binding!!) {
            val linearLayoutManager = LinearLayoutManager(context)
            resultsList.layoutManager = linearLayoutManager
            resultsList.adapter = adapter
        }

        // A picked row's name opens the amount sheet (its pair says whether it came from search); a recent row's
        // delete removes it.
        searchDisposable = adapter
            .nameSelectionStream
            .subscribe(SearchFoodConsumer(1, this))

        recentDisposable = adapter
            .foodSelectionStream
            .subscribe(SearchFoodConsumer(2, this))

        // The 400 ms debounce turns quick typing such as "apple" into one search rather than five.
        // observeOn is needed because debounce emits off the main thread, and LiveData.setValue
        // must run on the main thread.
        textDisposable = RxTextView.textChanges(binding!!.searchInput)
            .debounce(400, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .filter { it != null }
            .map { t: CharSequence -> t.toString() }
            .subscribe(
                {
                    with(viewModel) {
                        // isEmpty is set to true when the query has text.
                        isEmpty.setValue(it.isNotEmpty())
                        // An empty query shows the recent list and clears old results without a
                        // request. Any other text switches to the results view and starts a remote
                        // search.
                        if (it.isNullOrEmpty()) {
                            showRecent.setValue(true)
                            showSearch.setValue(false)
                            searchResults.setValue(emptyList())
                        } else {
                            showRecent.setValue(false)
                            showSearch.setValue(true)
                            searchFoodUseCase.execute(true, SearchResultLambda(this), SearchErrorLambda(this), ClearSearchLoadingLambda(this), it)
                        }
                        // The query is stored after either branch, so its observer passes every
                        // value, including an empty one, on to the adapter.
                        searchQuery.setValue(it)
                    }
                }
            )

        viewModel.searchResults.observe(
            viewLifecycleOwner,
            {
                // The list scrolls back to the top so that each new result set starts at its first
                // row.
                binding!!.resultsList.scrollToPosition(0)
                adapter.setData(it)
            }
        )
        viewModel.mealTitle.observe(
            viewLifecycleOwner,
            {
                adapter.setCurrentMeal(it)
            }
        )
        viewModel.searchQuery.observe(
            viewLifecycleOwner,
            {
                adapter.setCurrentSearch(it)
            }
        )

        viewModel.recentlyFoods.observe(
            viewLifecycleOwner,
            {
                adapter.setRecentFoods(it)
            }
        )

        // Null error states are skipped; only non-null states reach the handler.
        viewModel.errorState.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            SearchFoodObserver(4, this).onChanged(state)
        }

        // The input gets focus and the keyboard is forced open so the user can type right away.
        binding!!.searchInput.requestFocus()

        val imm: InputMethodManager? =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        AnalyticsTracker.getInstance(App.context)
            ?.logEvent("diary_search_food_visited")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding and disposing the streams stops any late callback from touching a
        // destroyed view.
        binding = null
        searchDisposable?.dispose()
        recentDisposable?.dispose()
        textDisposable?.dispose()
    }

    // The observers in onViewCreated hand their values to the adapter by these names; the SearchFoodObserver kinds do
    // the work: found foods, a failed search's message (in mealTitle), the query and the recent foods.
    private fun SearchFoodAdapter.setData(found: List<SearchFood>) = SearchFoodObserver(0, this@SearchFoodFragment).onChanged(found)
    private fun SearchFoodAdapter.setCurrentMeal(message: String) = SearchFoodObserver(1, this@SearchFoodFragment).onChanged(message)
    private fun SearchFoodAdapter.setCurrentSearch(query: String) = SearchFoodObserver(2, this@SearchFoodFragment).onChanged(query)
    private fun SearchFoodAdapter.setRecentFoods(recent: List<RecentlyFoodEntity>) = SearchFoodObserver(3, this@SearchFoodFragment).onChanged(recent)

    fun hideKeyboard() {
        val imm = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as
            InputMethodManager
        // The window token comes from searchInput, so this call needs the binding to still be set.
        imm.hideSoftInputFromWindow(binding!!.searchInput.windowToken, 0)
    }

    override fun onFoodSelected(food: Food) {
        Toast.makeText(
            context,
            "غذای مورد نظر ثبت شد",
            Toast.LENGTH_SHORT
        ).show()
        // The hosting activity is marked RESULT_OK once a food is logged.
        activity?.setResult(Activity.RESULT_OK)
        // A failure in analytics tracking is sent to Sentry instead of ending the selection flow.
        try {
            val par = HashMap<String, String>()
            par.put("meal", args.meal)
            par.put("type", "food")
            WebEngage.get().analytics().track("food_log_added", par)
        } catch (e: java.lang.Exception) {
            Sentry.captureException(e)
        }
        // Worked example with recentlyCount 10 and 10 stored entries, where the food is new. It is
        // added, making 11 entries; the list is sorted; entry 10 is deleted; and the list is cut
        // back to entries 0 through 9.
        if (fromSearch!!) {
            AnalyticsTracker.getInstance(App.context)
                ?.logEvent("diary_search_food_added")

            // latest recent entry for the same food, if any
            val oldRecentlyFood = viewModel.recentlyFoods.value
                ?.lastOrNull { it.foodId == food.id }
            var newRecentlyFood = RecentlyFoodEntity(
                foodId = food.id,
                foodName = food.name,
                meal = args.meal,
                date = System.currentTimeMillis(),
                recipe = food.recipe
            )

            // When the food is new, it is appended in memory right away, and its id is filled in
            // once the insert's callback returns.
            if (oldRecentlyFood == null) {
                viewModel.recentlyFoods.value?.add(newRecentlyFood)
                viewModel.addRecentlyFoodUseCase.execute(
                    { newRecentlyFood.id = it },
                    {},
                    {},
                    {},
                    newRecentlyFood
                )
            } else {
                // When the food already exists, the new entry replaces the old one at the same
                // index, so each food keeps one entry with a fresh date.
                val index = viewModel.recentlyFoods.value!!.indexOf(oldRecentlyFood)
                viewModel.recentlyFoods.value!!.set(index, newRecentlyFood)
                viewModel.updateRecentlyFoodUseCase.execute(
                    {},
                    {},
                    {},
                    newRecentlyFood
                )
            }

            // The list is only sorted when it has more than one entry.
            if ((viewModel.recentlyFoods.value?.size ?: 0) > 1)
                viewModel.recentlyFoods.value?.sortWith(GarriFenComparator<RecentlyFoodEntity>())

            // keep only the first recentlyCount entries and delete the rest
            if (viewModel.recentlyFoods.value!!
                .size > viewModel.recentlyCount.value!!
            ) {
                // toDelete is taken as a view of the list's tail before the list is reassigned.
                val toDelete = viewModel.recentlyFoods.value!!
                    .subList(
                        viewModel.recentlyCount.value!!,
                        viewModel.recentlyFoods.value!!.size
                    )
                viewModel.deleteRecentlyFoods(toDelete)
                viewModel.recentlyFoods.setValue(
                    viewModel.recentlyFoods.value!!
                        .subList(0, viewModel.recentlyCount.value!!)
                )
            } else {
                // The same list is set again because the edits were made in place, and observers
                // are only notified on setValue.
                viewModel.recentlyFoods.setValue(viewModel.recentlyFoods.value)
            }
        } else {
            AnalyticsTracker.getInstance(App.context)
                ?.logEvent("diary_recent_food_added")
        }
    }

    /**
     * The food is passed back to the previous destination through its savedStateHandle under the
     * key "selectedFood", and then this screen is popped.
     */
    override fun onFoodAdded(food: Food) {

        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("selectedFood", food)
        findNavController().popBackStack()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
