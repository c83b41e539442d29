/*
 * Deletes one VelveLinEntity by its id, inside a transaction, when the Completable returned by
 * VelveLinDaoImpl.delete is subscribed; it works through that DAO's public database and deletion
 * adapter.
 */
package reminder.dao;

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity;

import java.util.concurrent.Callable;

public class VelveLinDelete implements Callable {
  public final VelveLinDaoImpl dao;

  public final VelveLinEntity entity;

  public VelveLinDelete(VelveLinDaoImpl dao, VelveLinEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    this.dao.__db.assertNotSuspendingTransaction();
    this.dao.__db.beginTransaction();
    try {
      this.dao.__deletionAdapterOfVelveLinEntity.handle(entity);
      this.dao.__db.setTransactionSuccessful();
    } finally {
      this.dao.__db.endTransaction();
    }
    // This value exists only because Callable needs one; Completable ignores it.
    return null;
  }
}
