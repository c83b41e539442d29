package app.meal.db;

import app.recent.packages.RecentlyPackageMealItemEntity;
import java.util.concurrent.Callable;

/*
 * Inserts the entities through the DAO's insertion adapter inside one transaction
 * and returns their row ids.
 * */
public class InsertPackageItemsCallable implements Callable {

    public final RecentPackageMealItemDao dao;

    public final RecentlyPackageMealItemEntity[] entities;

    public InsertPackageItemsCallable(RecentPackageMealItemDao dao, RecentlyPackageMealItemEntity[] entities)
    {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Object call() throws Exception {
        this.dao.db.assertNotSuspendingTransaction();
        this.dao.db.beginTransaction();
        try {
            Object ids = this.dao.insertionAdapter.insertAndReturnIdsList(this.entities);
            this.dao.db.setTransactionSuccessful();
            return ids;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
