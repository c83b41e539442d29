/*
 * Rewrites every column of the activity-log row whose id matches the entity, using
 * ActivityLogDaoImpl's update adapter inside a transaction. It returns null for the DAO's
 * Completable. A throwing update leaves the transaction unmarked, so it rolls back.
 */
package app.db.dao2;

import java.util.concurrent.Callable;

import app.data.entity.ActivityLogEntity;

public class ActivityLogUpdateTask implements Callable {
    public final ActivityLogEntity activityLog;
    public final ActivityLogDaoImpl dao;

    public ActivityLogUpdateTask(ActivityLogDaoImpl dao, ActivityLogEntity activityLog) {
        this.dao = dao;
        this.activityLog = activityLog;
    }

    @Override
    public Object call() throws Exception {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(activityLog);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return null;
    }
}
