package app.meal.db;

import app.recent.packages.RecentlyPackageMealItemEntity;
import java.util.concurrent.Callable;

/*
 * Updates one entity through the DAO's updateAdapter inside a transaction.
 * */
public class RecentPackageMealItemUpdateTask implements Callable {

    public final RecentPackageMealItemDao dao;

    public final RecentlyPackageMealItemEntity entity;

    public RecentPackageMealItemUpdateTask(RecentPackageMealItemDao dao, RecentlyPackageMealItemEntity entity)
    {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        this.dao.db.assertNotSuspendingTransaction();
        this.dao.db.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.entity);
            this.dao.db.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
