/*
 * Holds the exercise search screen's state as LiveData: the query, the results, the recent list,
 * the date and the UI flags. It also exposes the use cases that the fragment calls directly to
 * load, add, update and delete recent exercises.
 */
package ir.norrenix.diet.exercise.view.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.entity.RecentlyExerciseEntity
import exercise.ExerciseLookupUseCase
import exerciselog.RecentlyExerciseAndActivityLogModel
import ir.norrenix.diet.exercise.data.remote.models.Exercise
import exercise.usecase2.ExerciseByIdUseCase
import exercise.usecase2.ExerciseFilterUseCase
import exercise.usecase2.ExerciseListUseCase
import exercise.usecase2.ExercisesByIdsUseCase

class SearchExerciseViewModel(
	val searchExerciseUseCase: ExerciseLookupUseCase,
	val getRecentlyExercisesUseCase: ExerciseByIdUseCase,
	val addRecentlyExerciseUseCase: ExerciseFilterUseCase,
	val deleteRecentlyExercisesUseCase: ExercisesByIdsUseCase,
	val updateRecentlyExerciseUseCase: ExerciseListUseCase
	) : ViewModel() {
	/**
	 * Used twice by the fragment: as the count passed when loading recent exercises, and as the
	 * length the list is cut to after each add.
	 */
	val recentlyCount = MutableLiveData(15)
	var searchResults: MutableLiveData<List<Exercise>?> = MutableLiveData()
	/**
	 * Starts as an empty mutable list rather than null, so the first add in the fragment has a
	 * list to append to.
	 */
	var recentlyExercises: MutableLiveData<MutableList<RecentlyExerciseEntity>?> = MutableLiveData(
		mutableListOf()
	)
	var query: MutableLiveData<String?> = MutableLiveData("")
	var isLoading: MutableLiveData<Boolean> = MutableLiveData()
	var currentDate: MutableLiveData<Long?> = MutableLiveData()
	var errorMessage: MutableLiveData<String> = MutableLiveData()
	var uiState: MutableLiveData<RecentlyExerciseAndActivityLogModel?> = MutableLiveData()
	var isEmpty: MutableLiveData<Boolean> = MutableLiveData()
	var isRefreshing: MutableLiveData<Boolean> = MutableLiveData()


	/**
	 * Passes the given entities to deleteRecentlyExercisesUseCase; all three callbacks ignore
	 * their results.
	 */
	fun deleteRecentlyFoods(datasource: List<RecentlyExerciseEntity>) {
		deleteRecentlyExercisesUseCase.execute({}, {}, {}, datasource)
	}
}
