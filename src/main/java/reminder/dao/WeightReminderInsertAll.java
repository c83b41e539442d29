/*
 * Inserts or replaces an array of WeightReminderEntity rows in one transaction for
 * WeightReminderDaoImpl's array insert, and returns their row ids in array order.
 */
package reminder.dao;

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity;

import java.util.List;
import java.util.concurrent.Callable;

public class WeightReminderInsertAll implements Callable {
  public final WeightReminderDaoImpl dao;

  public final WeightReminderEntity[] entities;

  public WeightReminderInsertAll(WeightReminderDaoImpl dao, WeightReminderEntity[] entities) {
    this.dao = dao;
    this.entities = entities;
  }

  @Override
  public Object call() throws Exception {
    this.dao.__db.assertNotSuspendingTransaction();
    this.dao.__db.beginTransaction();
    try {
      // If any row fails, setTransactionSuccessful is never reached, so endTransaction rolls back
      // the whole array rather than keeping the rows before it.
      List<Long> _result = this.dao.__insertionAdapterOfWeightReminderEntity.insertAndReturnIdsList(entities);
      this.dao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
