/*
 * Inserts an array of activity-log entities through ActivityLogDaoImpl's insertion adapter in a
 * single transaction and returns the row ids, one per entity in array order.
 * ActivityLogDaoImpl.insert(ActivityLogEntity[]) wraps it in a Maybe, so nothing runs until
 * subscription, and a failure rolls back every row.
 */
package app.db.dao2;

import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.ActivityLogEntity;

public class ActivityLogBatchInsertTask implements Callable {
    public final ActivityLogDaoImpl dao;
    public final ActivityLogEntity[] items;

    public ActivityLogBatchInsertTask(ActivityLogDaoImpl dao, ActivityLogEntity[] items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        List<Long> ids;
        try {
            ids = dao.insertionAdapter.insertAndReturnIdsList(items);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return ids;
    }
}
