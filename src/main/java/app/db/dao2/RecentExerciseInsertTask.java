package app.db.dao2;

import java.util.concurrent.Callable;

import app.data.entity.RecentlyExerciseEntity;

/**
 * Inserts one entity in a transaction and returns its row id.
 */
public class RecentExerciseInsertTask implements Callable {
    public final RecentExerciseDaoImpl dao;
    public final RecentlyExerciseEntity entity;

    public RecentExerciseInsertTask(RecentExerciseDaoImpl dao, RecentlyExerciseEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            long id = dao.insertionAdapter.insertAndReturnId(entity);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }
}
