package app.exercise.mapper

import app.data.entity.ActivityLogEntity
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import mapper.BaseMapper

/**
 * Both ways between the server's ActivityLog and the stored ActivityLogEntity, one at a time or
 * as lists.
 */
class ActivityLogToDbMapper : BaseMapper<ActivityLogEntity, ActivityLog>() {

    override fun map(value: ActivityLogEntity): ActivityLog = DataToActivityLogMapper().reverseMap(value)

    override fun reverseMap(data: ActivityLog): ActivityLogEntity = ActivityLogToDataMapper().reverseMap(data)

    fun map(value: List<ActivityLogEntity>): List<ActivityLog> = value.map { map(it) }

    fun reverseMap(data: List<ActivityLog>): List<ActivityLogEntity> = data.map { reverseMap(it) }
}
