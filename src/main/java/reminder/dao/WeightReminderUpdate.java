/*
 * Rewrites the weightReminder row whose id matches the given entity, inside a transaction, when
 * the Completable from WeightReminderDaoImpl.update is subscribed.
 */
package reminder.dao;

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity;

import java.util.concurrent.Callable;

public class WeightReminderUpdate implements Callable {
  public final WeightReminderDaoImpl dao;

  public final WeightReminderEntity entity;

  public WeightReminderUpdate(WeightReminderDaoImpl dao, WeightReminderEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    this.dao.__db.assertNotSuspendingTransaction();
    this.dao.__db.beginTransaction();
    try {
      // A constraint violation throws here; the transaction stays unmarked and endTransaction
      // rolls it back.
      this.dao.__updateAdapterOfWeightReminderEntity.handle(entity);
      this.dao.__db.setTransactionSuccessful();
    } finally {
      this.dao.__db.endTransaction();
    }
    return null;
  }
}
