package app.diet.dao

import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity
import java.util.concurrent.Callable

/**
 * Inserts the whole array in one transaction; one row id per entity, in input order.
 */
class InsertTargetsCallable(private val dao: TargetDaoImpl, private val entities: Array<out TargetEntity>) : Callable<List<Long>> {
  override fun call(): List<Long> {
    dao.__db.assertNotSuspendingTransaction()
    dao.__db.beginTransaction()
    try {
      val _result = dao.__insertionAdapterOfTargetEntity.insertAndReturnIdsList(entities)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
