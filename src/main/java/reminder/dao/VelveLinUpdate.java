/*
 * Rewrites the stored row whose id matches the given VelveLinEntity, inside a transaction, when
 * the Completable from VelveLinDaoImpl.update is subscribed.
 */
package reminder.dao;

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity;

import java.util.concurrent.Callable;

public class VelveLinUpdate implements Callable {
  public final VelveLinDaoImpl dao;

  public final VelveLinEntity entity;

  public VelveLinUpdate(VelveLinDaoImpl dao, VelveLinEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    this.dao.__db.assertNotSuspendingTransaction();
    this.dao.__db.beginTransaction();
    try {
      // A constraint violation throws here, which leaves the transaction unmarked so that
      // endTransaction rolls it back.
      this.dao.__updateAdapterOfVelveLinEntity.handle(entity);
      this.dao.__db.setTransactionSuccessful();
    } finally {
      this.dao.__db.endTransaction();
    }
    return null;
  }
}
