/*
 * Deletes the weightReminder row whose id matches the given WeightReminderEntity, inside a
 * transaction, when the Completable from WeightReminderDaoImpl.delete is subscribed; it uses that
 * DAO's public database and deletion adapter.
 */
package reminder.dao;

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity;

import java.util.concurrent.Callable;

public class WeightReminderDelete implements Callable {
  public final WeightReminderDaoImpl dao;

  public final WeightReminderEntity entity;

  public WeightReminderDelete(WeightReminderDaoImpl dao, WeightReminderEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    this.dao.__db.assertNotSuspendingTransaction();
    this.dao.__db.beginTransaction();
    try {
      this.dao.__deletionAdapterOfWeightReminderEntity.handle(entity);
      this.dao.__db.setTransactionSuccessful();
    } finally {
      this.dao.__db.endTransaction();
    }
    // Callable requires a return value; Completable ignores it.
    return null;
  }
}
