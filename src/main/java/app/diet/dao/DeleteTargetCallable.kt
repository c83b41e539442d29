package app.diet.dao

import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity
import java.util.concurrent.Callable

/**
 * Deletes one target through the DAO's deletion adapter inside one transaction.
 */
class DeleteTargetCallable(private val dao: TargetDaoImpl, private val entity: TargetEntity) : Callable<Unit> {
  override fun call(): Unit {
    dao.__db.assertNotSuspendingTransaction()
    dao.__db.beginTransaction()
    try {
      dao.__deletionAdapterOfTargetEntity.handle(entity)
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
