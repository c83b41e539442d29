/*
 * Room DAO for reports; beyond the BaseDao operations it only loads every stored report row as a
 * Maybe.
 */
package app.blog.dao

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.blog.Report

@Dao
interface ReportDao : BaseDao<Report> {

    @Query("SELECT * FROM ${Report.tableName}")
    fun getAllReports(): Maybe<List<Report>>


}
