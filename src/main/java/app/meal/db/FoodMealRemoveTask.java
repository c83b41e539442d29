/*
 * Writes one DietEntity back through the owning DietDaoImpl's update adapter, not a delete
 * adapter, in a single transaction and returns null.
 */
package app.meal.db;

import app.model.diet.DietEntity;

import java.util.concurrent.Callable;

public class FoodMealRemoveTask implements Callable {
    public final DietDaoImpl owner;
    public final DietEntity entity;
    public FoodMealRemoveTask(DietDaoImpl owner,
                       DietEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        owner.database.assertNotSuspendingTransaction();
        owner.database.beginTransaction();
        try {
            // A throw here skips the success mark, so endTransaction rolls the update back.
            owner.updateAdapter.handle(entity);
            owner.database.setTransactionSuccessful();
        } finally {
            owner.database.endTransaction();
        }
        return null;
    }

}
