package app.meal.db;

import app.recent.packages.RecentlyPackageMealItemEntity;
import java.util.concurrent.Callable;

/*
 * Deletes one entity through the DAO's deletionAdapter inside a transaction.
 * */
public class RecentPackageMealItemDeleteTask implements Callable {

    public final RecentPackageMealItemDao dao;

    public final RecentlyPackageMealItemEntity entity;

    public RecentPackageMealItemDeleteTask(RecentPackageMealItemDao dao, RecentlyPackageMealItemEntity entity)
    {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        this.dao.db.assertNotSuspendingTransaction();
        this.dao.db.beginTransaction();
        try {
            this.dao.deletionAdapter.handle(this.entity);
            this.dao.db.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
