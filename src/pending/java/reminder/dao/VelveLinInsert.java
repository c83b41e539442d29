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
    this.dao.__db.a();
    this.dao.__db.k();
    // When f() throws, p() is skipped and the finally block still runs l().
    try {
      long _result = this.dao.__insertionAdapterOfVelveLinEntity.f(entity);
      this.dao.__db.p();
      return _result;
    } finally {
      this.dao.__db.l();
    }
  }
}
