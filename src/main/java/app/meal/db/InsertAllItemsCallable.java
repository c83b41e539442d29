/*
 * Runs a batch insert as one deferred unit of work. It checks that the caller isn't inside a
 * suspending transaction, opens a transaction, and marks it successful only after every entity is
 * written. If any insert throws, endTransaction in finally rolls back the whole batch and the
 * exception propagates, so no partial rows remain.
 */
package app.meal.db;

import app.model.diet.DietEntity;
import java.util.List;
import java.util.concurrent.Callable;

/*
 * Inserts all entities through the DAO's insertion adapter inside a transaction
 * and returns the new row ids.
 * */
public class InsertAllItemsCallable implements Callable {

    public final DietDaoImpl dao;

    public final DietEntity[] entities;

    public InsertAllItemsCallable(DietDaoImpl dao, DietEntity[] entities)
    {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Object call() throws Exception {
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.assertNotSuspendingTransaction();
        List<Long> result;
        roomDatabase.beginTransaction();
        try {
            result = this.dao.insertionAdapter.insertAndReturnIdsList(this.entities);
            this.dao.database.setTransactionSuccessful();
            return result;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
