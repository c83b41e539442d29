package app.meal.db;

import app.model.diet.FoodMealEntity;
import java.util.concurrent.Callable;

/*
 * Updates the entity through the owner's updateAdapter inside a database transaction.
 * */
public class FoodMealUpdateCallable implements Callable {

    public final FoodMealDaoImpl owner;
    public final FoodMealEntity entity;

    public FoodMealUpdateCallable(FoodMealDaoImpl owner, FoodMealEntity entity)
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
            this.owner.updateAdapter.handle(this.entity);
            this.owner.database.setTransactionSuccessful();
            return null;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
