/*
 * Converts a remote ActivityLog into the local ActivityLogEntity; only reverseMap works in this
 * direction. The nested exercise object is reduced to its id, and the entity's name is taken from
 * the log or from its exercise.
 */
package app.exercise.mapper

import app.data.entity.ActivityLogEntity
import mapper.BaseMapper
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog

class ActivityLogToDataMapper : BaseMapper<ActivityLogEntity, ActivityLog>() {
    /**
     * Not supported for this mapper: any call throws UnsupportedOperationException.
     */
    override fun map(data: ActivityLogEntity): ActivityLog {
      throw (UnsupportedOperationException())
    }

    override fun reverseMap(data: ActivityLog): ActivityLogEntity {
        // Missing isSend or isDelete flags default to true; the other fields are copied as they
        // are.
        return ActivityLogEntity(
            id = data.id,
            exercise = data.exercise?.id,
            // Falls back to the exercise name; one of the two must be present
            name = when {
                // If both data.name and the exercise name are null, the non-null assertion throws
                // NullPointerException.
                data.name != null -> data.name!!
                else -> data.exercise?.name!!
            },
            isSend = data.isSend ?: true,
            isDelete = data.isDelete ?: true,
            calorie = data.calorie,
            duration = data.duration,
            date = data.date,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt
        )

    }
}
