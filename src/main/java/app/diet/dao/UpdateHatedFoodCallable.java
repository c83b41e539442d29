/*
 * Updates one hated-food row, matched by its id, through the DAO's update adapter inside a fresh
 * transaction each time call runs.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity;

import java.util.concurrent.Callable;

public class UpdateHatedFoodCallable implements Callable<Void> {
    public final HatedFoodDaoImpl dao;
    public final HatedFoodEntity entity;
    public UpdateHatedFoodCallable(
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
            // The changed-row count is discarded, so an id that matches no row completes without
            // error.
            dao.updateAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return null;
    }
}
