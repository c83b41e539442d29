package app.db.dao2;

import java.util.concurrent.Callable;

import app.data.entity.RecentlyExerciseEntity;

/**
 * Deletes one entity, matched by its key, in a transaction.
 */
public class RecentExerciseDeleteTask implements Callable {
    public final RecentExerciseDaoImpl dao;
    public final RecentlyExerciseEntity entity;

    public RecentExerciseDeleteTask(RecentExerciseDaoImpl dao, RecentlyExerciseEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.deletionAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
