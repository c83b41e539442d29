/*
 * Pairs an optional exercise with an optional recent-exercise record; both default to null.
 */
package exerciselog

import app.data.entity.RecentlyExerciseEntity
import ir.norrenix.diet.exercise.data.remote.models.Exercise

data class RecentlyExerciseAndActivityLogModel(
    var exercise: Exercise? = null,
    var recentlyExerciseEntity: RecentlyExerciseEntity? = null
)
