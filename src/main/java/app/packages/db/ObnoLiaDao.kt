package app.packages.db

import ae.a_2
import ae.f_2
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.db.dao.BaseDao

@Dao
interface ObnoLiaDao : BaseDao<ObnoLiaEntity> {

	/**
	 * Reads the id of one row only; no ordering is applied.
	 */
	@Query("select id from personal_packages limit 1")
	fun getCurrentPackageId(): f_2<String>

	@Transaction
	@Query("select * from personal_packages")
	fun getAllPackages(): f_2<MutableList<ObnoLiaEntityWithFoods>>

	/**
	 * Removes package rows only; rows in personal_package_foods are not touched by this query.
	 */
	@Query("delete from personal_packages where id in (:packageIds)")
	fun deletePackages(packageIds: MutableList<String>): a_2

	@Transaction
	@Query("select * from personal_packages where id = :id")
	fun getPackage(id: String): f_2<ObnoLiaEntityWithFoods>
}
