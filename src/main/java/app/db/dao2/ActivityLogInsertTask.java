/*
 * Inserts or replaces one activity-log entity through ActivityLogDaoImpl's insertion adapter
 * inside a transaction. It returns the row id, boxed to a Long, for the DAO's Maybe to emit. The
 * transaction commits only if the insert returns without throwing.
 */
package app.db.dao2;

import java.util.concurrent.Callable;

import app.data.entity.ActivityLogEntity;

public class ActivityLogInsertTask implements Callable
{
    public final ActivityLogDaoImpl dao;
    public final ActivityLogEntity activityLog;

    public ActivityLogInsertTask(ActivityLogDaoImpl dao, ActivityLogEntity activityLog) {
        this.dao = dao;
        this.activityLog = activityLog;
    }

    @Override
    public Object call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            long id =  dao.insertionAdapter.insertAndReturnId(activityLog);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }
}
