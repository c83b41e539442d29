/*
 * Extends BaseDao<VelveLinEntity> with one read, getMealReminders, which returns a Maybe of the
 * list.
 */
package reminder.dao

import app.db.dao.BaseDao
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity

interface VelveLinDao : BaseDao<VelveLinEntity> {

    fun getMealReminders(): io.reactivex.Maybe<List<VelveLinEntity>>
}
