/*
 * Turns a local ActivityLogEntity back into a remote ActivityLog, which is the reverse of
 * ActivityLogToDataMapper. The flat exercise id is expanded into a nested ExerciseName, and the
 * flags and timestamps are copied through.
 */
package app.exercise.mapper

import app.data.entity.ActivityLogEntity
import mapper.BaseMapper
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.exercise.data.remote.models.ExerciseName

class DataToActivityLogMapper : BaseMapper<ActivityLog, ActivityLogEntity>() {
    override fun map(data: ActivityLog): ActivityLogEntity {
        // Only reverseMap is usable; map always throws.
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: ActivityLogEntity): ActivityLog {
        // An ExerciseName is built only when the entity has an exercise id; it reuses the log's
        // own name, so the exercise gets the stored log name.
        val exercise = if (data.exercise != null) ExerciseName(
            id = data.exercise!!,
            name = data.name
        ) else null
        return ActivityLog(
            id = data.id,
            name = data.name,
            exercise = exercise,
            calorie = data.calorie,
            duration = data.duration,
            date = data.date,
            updatedAt = data.updatedAt,
            createdAt = data.createdAt,
            isSend = data.isSend,
            isDelete = data.isDelete
        )
    }
}
