package app.meal.db;

import app.model.diet.DietEntity;

import java.util.concurrent.Callable;

/**
 * Runs DietDaoImpl's update adapter for one DietEntity.
 */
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
        owner.database.a();
        owner.database.k();
        try {
            owner.updateAdapter.e(entity);
            // p() follows a successful update only. l() always runs afterwards.
            owner.database.p();
        } finally {
            owner.database.l();
        }
        return null;
    }

}
