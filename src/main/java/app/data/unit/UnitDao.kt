package app.data.unit

import ae.f_2
import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao

@Dao
interface UnitDao : BaseDao<UnitEntity> {

    /**
     * Returns every stored unit row, with no filter or ordering.
     */
    @Query("select * from UnitEntity")
    fun getUnits(): f_2<MutableList<UnitEntity>>

}
