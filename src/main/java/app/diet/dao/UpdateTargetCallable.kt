package app.diet.dao

import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity
import java.util.concurrent.Callable

/**
 * Updates one target through the DAO's update adapter inside one transaction.
 */
class UpdateTargetCallable(private val dao: TargetDaoImpl, private val entity: TargetEntity) : Callable<Unit> {
  override fun call(): Unit {
    dao.__db.assertNotSuspendingTransaction()
    dao.__db.beginTransaction()
    try {
      dao.__updateAdapterOfTargetEntity.handle(entity)
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
