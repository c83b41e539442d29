/*
 * Deletes one hated-food row through the DAO's delete adapter, inside a fresh transaction each
 * time call runs, and returns null so a Completable can wrap it.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity;

import java.util.concurrent.Callable;

public class DeleteHatedFoodCallable implements Callable<Void> {
    public final HatedFoodDaoImpl dao;
    public final HatedFoodEntity entity;
    public DeleteHatedFoodCallable(
            HatedFoodDaoImpl dao,
            HatedFoodEntity entity
    ) {
        this.dao = dao;

        this.entity = entity;
    }

    @Override
    public Void call() throws Exception {
        final androidx.room.RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletion matches on id alone; a null id binds NULL, and `id = NULL` matches no row,
            // so nothing is removed and no error is raised.
            dao.deleteAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return null;
    }
}
