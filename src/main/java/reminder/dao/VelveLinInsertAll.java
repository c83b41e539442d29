/*
 * Inserts or replaces an array of VelveLinEntity rows in one transaction for VelveLinDaoImpl's
 * array insert, and returns their row ids in array order.
 */
package reminder.dao;

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity;

import java.util.List;
import java.util.concurrent.Callable;

public class VelveLinInsertAll implements Callable {
  public final VelveLinDaoImpl dao;

  public final VelveLinEntity[] entities;

  public VelveLinInsertAll(VelveLinDaoImpl dao, VelveLinEntity[] entities) {
    this.dao = dao;
    this.entities = entities;
  }

  @Override
  public Object call() throws Exception {
    this.dao.__db.assertNotSuspendingTransaction();
    this.dao.__db.beginTransaction();
    try {
      // If one row fails, every row in the array rolls back, because setTransactionSuccessful is
      // then never reached before endTransaction runs.
      List<Long> _result = this.dao.__insertionAdapterOfVelveLinEntity.insertAndReturnIdsList(entities);
      this.dao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
