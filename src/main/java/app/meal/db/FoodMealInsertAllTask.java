/*
 * Inserts a FoodMealEntity array into food_meal through FoodMealDaoImpl's insert adapter in one
 * transaction and returns the new row ids as a list, in array order.
 */
package app.meal.db;

import app.model.diet.FoodMealEntity;

import java.util.List;
import java.util.concurrent.Callable;

public class FoodMealInsertAllTask implements Callable {
    public final FoodMealDaoImpl owner;
    public final FoodMealEntity[] entities;
    public FoodMealInsertAllTask(FoodMealDaoImpl owner,
                       FoodMealEntity[] entities) {
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    public Object call() throws Exception {
        owner.database.assertNotSuspendingTransaction();
        owner.database.beginTransaction();
        List<Long> _result;
        try {
            _result = owner.insertAdapter.insertAndReturnIdsList(entities);
            owner.database.setTransactionSuccessful();
        } finally {
            owner.database.endTransaction();
        }
        // Reached only when the try block finished, so _result is always assigned here; a failed
        // insert propagates after the rollback instead.
        return _result;
    }

}
