/*
 * Wraps a single insert so a caller can run it lazily, for example through an Rx fromCallable; the
 * id comes back boxed as a Long. The transaction is committed only once the insert completes, and
 * the finally block ends it either way, rolling back if the adapter threw.
 */
package app.meal.db;

import app.model.diet.DietEntity;
import java.util.concurrent.Callable;

/*
 * Inserts one entity through the DAO's insertion adapter inside a transaction
 * and returns the new row id.
 * */
public class InsertItemCallable implements Callable {

    public final DietDaoImpl dao;
    public final DietEntity entity;

    public InsertItemCallable(DietDaoImpl dao, DietEntity entity)
    {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();

        try {
            long id = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return id;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
