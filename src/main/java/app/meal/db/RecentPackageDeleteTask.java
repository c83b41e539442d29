/*
 * Runs one FastingEntity through the owning FastingEntityDaoImpl's update adapter inside a
 * transaction, as a callable for a reactive wrapper.
 */
package app.meal.db;

import app.model.diet.FastingEntity;

import java.util.concurrent.Callable;

public class RecentPackageDeleteTask implements Callable<Void> {
    public final FastingEntityDaoImpl owner;
    public final FastingEntity fastingEntity;

    public RecentPackageDeleteTask(FastingEntityDaoImpl fastingEntityDaoImpl, FastingEntity fastingEntity) {
        this.owner = fastingEntityDaoImpl;
        this.fastingEntity = fastingEntity;
    }

    @Override
    public Void call() throws Exception {
        this.owner.database.assertNotSuspendingTransaction();
        this.owner.database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // update back.
            this.owner.updateAdapter.handle(this.fastingEntity);
            this.owner.database.setTransactionSuccessful();
            return null;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
