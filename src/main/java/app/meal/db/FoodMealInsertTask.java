/*
 * Inserts one FoodMealEntity through FoodMealDaoImpl's insert adapter in its own transaction and
 * returns the new row id, boxed as a Long.
 */
package app.meal.db;

import app.model.diet.FoodMealEntity;

import java.util.concurrent.Callable;

public class FoodMealInsertTask implements Callable {
    public final FoodMealDaoImpl owner;
    public final FoodMealEntity entity;
    public FoodMealInsertTask(FoodMealDaoImpl owner,
                       FoodMealEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        owner.database.assertNotSuspendingTransaction();
        owner.database.beginTransaction();
        try {
            long _result = owner.insertAdapter.insertAndReturnId(entity);
            owner.database.setTransactionSuccessful();
            // Returning from inside the try still runs finally, so endTransaction commits because
            // the success mark is already set.
            return _result;
        } finally {
            owner.database.endTransaction();
        }
    }

}
