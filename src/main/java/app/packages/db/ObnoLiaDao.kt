/*
 * Room queries over personal_packages returning RxJava types. Whole-package reads run in a
 * transaction so each package row and its related food rows are read together.
 */
package app.packages.db

import io.reactivex.Completable
import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.db.dao.BaseDao

@Dao
interface ObnoLiaDao : BaseDao<ObnoLiaEntity> {

	/**
	 * The query has no order, so any one stored id may come back; with no rows the Maybe completes
	 * empty.
	 */
	@Query("select id from personal_packages limit 1")
	fun getCurrentPackageId(): Maybe<String>

	@Transaction
	@Query("select * from personal_packages")
	fun getAllPackages(): Maybe<MutableList<ObnoLiaEntityWithFoods>>

	/**
	 * Ids not present in the table are simply not matched.
	 */
	@Query("delete from personal_packages where id in (:packageIds)")
	fun deletePackages(packageIds: MutableList<String>): Completable

	@Transaction
	@Query("select * from personal_packages where id = :id")
	fun getPackage(id: String): Maybe<ObnoLiaEntityWithFoods>
}
