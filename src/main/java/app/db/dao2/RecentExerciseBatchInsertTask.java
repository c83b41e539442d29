package app.db.dao2;

import java.util.concurrent.Callable;

import app.data.entity.RecentlyExerciseEntity;

/**
 * Inserts all entities in one transaction and returns one row id per entity.
 */
public class RecentExerciseBatchInsertTask implements Callable {
    public final RecentExerciseDaoImpl dao;
    public final RecentlyExerciseEntity[] entity;

    public RecentExerciseBatchInsertTask(RecentExerciseDaoImpl dao, RecentlyExerciseEntity[] entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            java.util.List<Long> ids = dao.insertionAdapter.insertAndReturnIdsList(entity);
            dao.database.setTransactionSuccessful();
            return ids;
        } finally {
            dao.database.endTransaction();
        }
    }
}
