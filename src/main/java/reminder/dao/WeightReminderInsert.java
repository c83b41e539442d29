/*
 * Inserts or replaces one WeightReminderEntity inside a transaction when the Maybe from
 * WeightReminderDaoImpl.insert is subscribed. It returns the resulting row id.
 */
package reminder.dao;

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity;

import java.util.concurrent.Callable;

public class WeightReminderInsert implements Callable {
  public final WeightReminderDaoImpl dao;

  public final WeightReminderEntity entity;

  public WeightReminderInsert(WeightReminderDaoImpl dao, WeightReminderEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    this.dao.__db.assertNotSuspendingTransaction();
    this.dao.__db.beginTransaction();
    try {
      long _result = this.dao.__insertionAdapterOfWeightReminderEntity.insertAndReturnId(entity);
      this.dao.__db.setTransactionSuccessful();
      // The boxed id becomes the Maybe's single value; if the insert throws, the transaction rolls
      // back and nothing is emitted.
      return _result;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
