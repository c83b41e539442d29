/*
 * Follows the same single-insert transaction sequence, but for the recent package meal item DAO,
 * reading its db and insertionAdapter fields, so that DAO must be fully constructed first. Because
 * the adapter issues INSERT OR REPLACE, the returned id may belong to a row that replaced an
 * existing one with the same id.
 */
package app.meal.db;

import app.recent.packages.RecentlyPackageMealItemEntity;
import java.util.concurrent.Callable;

/*
 * Inserts one entity through the DAO's insertion adapter inside a transaction
 * and returns the new row id.
 * */
public class InsertOneItemCallable implements Callable {

    public final RecentPackageMealItemDao dao;

    public final RecentlyPackageMealItemEntity entity;

    public InsertOneItemCallable(RecentPackageMealItemDao dao, RecentlyPackageMealItemEntity entity)
    {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        androidx.room.RoomDatabase roomDatabase = this.dao.db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            long id = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            this.dao.db.setTransactionSuccessful();
            return id;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
