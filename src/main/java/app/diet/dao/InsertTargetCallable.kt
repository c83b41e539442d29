package app.diet.dao

import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity
import java.util.concurrent.Callable

/**
 * Inserts one target through the DAO's insertion adapter inside one transaction.
 */
class InsertTargetCallable(private val dao: TargetDaoImpl, private val entity: TargetEntity) : Callable<Long> {
  override fun call(): Long {
    dao.__db.assertNotSuspendingTransaction()
    dao.__db.beginTransaction()
    try {
      val _result = dao.__insertionAdapterOfTargetEntity.insertAndReturnId(entity)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
