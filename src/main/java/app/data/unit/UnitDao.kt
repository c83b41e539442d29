/*
 * A Room DAO for UnitEntity whose getUnits query reads every row of the table as a Maybe list.
 */
package app.data.unit

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao

@Dao
interface UnitDao : BaseDao<UnitEntity> {

    @Query("select * from UnitEntity")
    fun getUnits(): Maybe<MutableList<UnitEntity>>

}
