/*
 * Runs the exercise search screen: it binds the layout to SearchExerciseViewModel and loads the
 * recent exercises. It also sends adapter clicks and debounced search text to
 * SearchExerciseConsumer, and the view-model LiveData to SearchExerciseObserver, each tagged with
 * a numeric flag. When an exercise is added, it shows a toast, sets the activity result to OK and
 * sends analytics. In diary mode it also stores the exercise in the recent list, trimmed to
 * recentlyCount. The binding exists only between onCreateView and onDestroyView, and the
 * subscriptions made in onViewCreated are disposed in onDestroyView.
 */
package ir.norrenix.diet.exercise.view.search

import app.addlog.AddActivityLogSheet
import app.diet.util.AnalyticsTracker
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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coach.DispatchingClickListener
import com.jakewharton.rxbinding2.widget.RxTextView
import com.webengage.sdk.android.WebEngage
import app.databinding.BaseExerciseSearchBinding
import app.data.entity.RecentlyExerciseEntity
import io.reactivex.disposables.Disposable
import io.sentry.Sentry
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.exercise.data.remote.models.Exercise
import java.util.HashMap
import java.util.concurrent.TimeUnit
import talsalor.RecentAdapter
import app.exercise.search.GarriFenComparator
import app.exercise.search.SearchExerciseConsumer
import app.exercise.search.SearchExerciseFragmentArgs
import app.exercise.search.SearchExerciseFragmentBase
import app.exercise.search.SearchExerciseObserver

class SearchExerciseFragment : SearchExerciseFragmentBase(), AddActivityLogSheet.OnExerciseAddedListener {
	val viewModel by viewModels<SearchExerciseViewModel>()
	lateinit var adapter: RecentAdapter
	val navArgs by navArgs<SearchExerciseFragmentArgs>()

	private var binding: BaseExerciseSearchBinding? = null

	private var adapterItemsSubscription: Disposable? = null
	private var adapterLoadingSubscription: Disposable? = null
	private var textChangesSubscription: Disposable? = null
	/**
	 * Chooses the onExerciseAdded branch: only when true is the recent list updated. onDestroy
	 * sets it to null.
	 */
	var isDiaryMode: Boolean? = true

	/**
	 * Reads binding with !!, so call this only while the view exists, between onCreateView and
	 * onDestroyView.
	 */
	fun hideKeyboard() {
		val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(binding!!.searchInput.windowToken, 0)
	}


	override fun onExerciseAdded(exercise: Exercise) {
		Toast.makeText(context, "\u0641\u0639\u0627\u0644\u06cc\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT).show()
		activity?.setResult(Activity.RESULT_OK)
		// An analytics failure goes to Sentry and does not stop the recent-list update below.
		try {
			val eventValue = HashMap<String, Any>()
			eventValue["type"] = "exercise"
			WebEngage.get().analytics().track("exercise_log_added", eventValue)
		} catch (e: Exception) {
			Sentry.captureException(e)
		}

		if (isDiaryMode!!) {
			val mTracker: AnalyticsTracker? = AnalyticsTracker.getInstance(App.context)
			mTracker?.logEvent("diary_search_activity_added")
			val exerciseEntity = RecentlyExerciseEntity(
				exercise.id,
				exercise.name,
				exercise.met,
				exercise.createdAt,
				exercise.updatedAt,
				System.currentTimeMillis()
			)
			// Matches by id; a null list is treated as empty, so the exercise counts as new.
			val itemInRecently = (viewModel.recentlyExercises.value
				?: listOf()).findLast { it.id == exerciseEntity.id }

			// A new exercise is appended in memory and then stored. A known one is replaced at its
			// index by the entity with the fresh timestamp, then updated in storage.
			if (itemInRecently == null) {
				viewModel.recentlyExercises.value?.add(exerciseEntity)
				viewModel.addRecentlyExerciseUseCase.execute({}, {}, {}, {}, exerciseEntity)
			} else {
				val index = viewModel.recentlyExercises.value!!.indexOf(itemInRecently)
				viewModel.recentlyExercises.value!!.set(index, exerciseEntity)
				viewModel.updateRecentlyExerciseUseCase.execute({}, {}, {}, exerciseEntity)
			}

			// Sorting comes before trimming, so the cut below removes whatever the comparator
			// places last.
			viewModel.recentlyExercises.value?.sortWith(GarriFenComparator<Any>())
			// Keep only the newest recentlyCount items and delete the rest.
			if (viewModel.recentlyExercises.value!!.size > viewModel.recentlyCount.value!!) {
				// Example with recentlyCount 15 and 16 items: subList(15, 16) sends one entity for
				// deletion, then the value keeps indices 0 to 14.
				viewModel.deleteRecentlyFoods(
					viewModel.recentlyExercises.value!!.subList(
							viewModel.recentlyCount.value!!, viewModel.recentlyExercises.value!!.size))
				// The add, set and sort above change the list in place, which LiveData does not
				// notify. Reassigning value, even to the same list in the else branch, is what
				// makes observers redraw.
				viewModel.recentlyExercises.value =
					viewModel.recentlyExercises.value!!.subList(
						0, viewModel.recentlyCount.value!!)
			} else viewModel.recentlyExercises.value = viewModel.recentlyExercises.value
		} else{
			// Outside diary mode only an analytics event is sent; the recent list stays untouched.
			val mTracker: AnalyticsTracker? = AnalyticsTracker.getInstance(App.context)
			mTracker?.logEvent("diary_recent_activity_added")

		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding =
			DataBindingUtil.inflate(inflater, R.layout.fragment_search_exersice, container, false)
		// Without a lifecycle owner the layout's LiveData (isEmpty, isRefreshing) never updates the views.
		binding?.lifecycleOwner = viewLifecycleOwner
		binding?.viewModel = viewModel
		return binding!!.root
	}

	override fun onDestroy() {
		super.onDestroy()
		// onDestroyView runs before onDestroy and has already disposed these subscriptions, so
		// here only the references are dropped.
		adapterItemsSubscription = null
		adapterLoadingSubscription = null
		isDiaryMode = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {



		val mTracker: AnalyticsTracker? = AnalyticsTracker.getInstance(App.context)
		mTracker?.logEvent("diary_search_activity_visited")



		binding!!.searchIcon.setOnClickListener(DispatchingClickListener(this))

		viewModel.currentDate.value = navArgs.date
		// Passes recentlyCount (15). The first callback stores a mutable copy, so that
		// onExerciseAdded can add, set and sort it in place.
		viewModel.getRecentlyExercisesUseCase.execute(
			{ viewModel.recentlyExercises.value = it.toMutableList() },
			{},
			{},
			{},
			viewModel.recentlyCount.value!!
		)
		val llm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		binding!!.resultList.layoutManager = llm

		// adapter is lateinit, so it must be assigned before this line; otherwise Kotlin throws
		// UninitializedPropertyAccessException.
		binding!!.resultList.adapter = this.adapter

		val clickStream = adapter.exerciseClickStream
		// Flag 0 tags exercise clicks and flag 1 tags recent clicks; the consumer uses the flag to
		// pick its handling.
		adapterItemsSubscription = clickStream.subscribe(
			SearchExerciseConsumer(this, 0)
		)

		val loadingStream = adapter.recentClickStream
		adapterLoadingSubscription = loadingStream.subscribe(
			SearchExerciseConsumer(this, 1)
		)


		// Text reaches the consumer only after 400 ms without a change, and only when it is
		// non-empty. Fast typing therefore sends one query, and clearing the field sends none.
		val textChanges =
			RxTextView.textChanges(binding!!.searchInput)
				.debounce(400, TimeUnit.MILLISECONDS)
				.filter { t: CharSequence -> t.isNotEmpty() }
				.map { t: CharSequence -> t.toString() }

		textChangesSubscription = textChanges.subscribe(
			SearchExerciseConsumer(this, 2)
		)

		// Every observer uses viewLifecycleOwner, so it detaches when the view is destroyed; flags
		// 0 to 4 separate the five sources.
		viewModel.searchResults.observe(
			viewLifecycleOwner, SearchExerciseObserver(this, 0)
		)


		viewModel.errorMessage.observe(
			viewLifecycleOwner, SearchExerciseObserver(this, 1)
		)

		viewModel.query.observe(
			viewLifecycleOwner, SearchExerciseObserver(this, 2)
		)

		viewModel.recentlyExercises.observe(
			viewLifecycleOwner, SearchExerciseObserver(this, 3)
		)

		viewModel.uiState.observe(
			viewLifecycleOwner, SearchExerciseObserver(this, 4)
		)

		// Focus comes first so the forced soft keyboard opens for the search field.
		binding!!.searchInput.requestFocus()
		val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)



	}





	override fun onDestroyView() {
		super.onDestroyView()
		binding= null
		// Disposing here stops the click and text streams from calling into the fragment once
		// binding is null.
		adapterItemsSubscription?.dispose()
		adapterLoadingSubscription?.dispose()
		textChangesSubscription?.dispose()
	}

	companion object {
		const val DEFAULT_FLAG = 0
	}
}
