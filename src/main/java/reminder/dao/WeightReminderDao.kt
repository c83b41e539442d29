/*
 * Adds to BaseDao one read of a single WeightReminderEntity, returned as a Maybe that may complete
 * without a value.
 */
package reminder.dao

import app.db.dao.BaseDao
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity

interface WeightReminderDao : BaseDao<WeightReminderEntity> {
    fun getWeightReminder(): io.reactivex.Maybe<WeightReminderEntity>
}
