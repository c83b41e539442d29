/*
 * Runs one adapter write on a food meal entity inside a transaction and yields null, since there
 * is no result to return. The success mark comes only after handle returns, so a throwing handle
 * leaves the transaction unmarked and endTransaction rolls it back.
 */
package app.meal.db;

import app.model.diet.FoodMealEntity;
import java.util.concurrent.Callable;

/*
 * Hands the entity to the owner's adapter inside a database transaction.
 * */
public class PackageWriteCallable implements Callable {

    public final FoodMealDaoImpl owner;
    public final FoodMealEntity entity;

    public PackageWriteCallable(FoodMealDaoImpl owner, FoodMealEntity entity)
    {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        androidx.room.RoomDatabase roomDatabase = this.owner.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.owner.deleteAdapter.handle(this.entity);
            this.owner.database.setTransactionSuccessful();
            return null;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
