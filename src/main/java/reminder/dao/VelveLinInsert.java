/*
 * Inserts or replaces one VelveLinEntity inside a transaction when the Maybe from
 * VelveLinDaoImpl.insert is subscribed, and returns the row id that results.
 */
package reminder.dao;

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity;

import java.util.concurrent.Callable;

public class VelveLinInsert implements Callable {
  public final VelveLinDaoImpl dao;

  public final VelveLinEntity entity;

  public VelveLinInsert(VelveLinDaoImpl dao, VelveLinEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    this.dao.__db.assertNotSuspendingTransaction();
    this.dao.__db.beginTransaction();
    try {
      long _result = this.dao.__insertionAdapterOfVelveLinEntity.insertAndReturnId(entity);
      this.dao.__db.setTransactionSuccessful();
      // The long is boxed and becomes the Maybe's single value. If the insert throws, no value is
      // emitted and the transaction rolls back.
      return _result;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
