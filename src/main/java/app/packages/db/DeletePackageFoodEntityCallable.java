/*
 * Deletes one ObnoLiaFoodEntity row by its id for ObnoLiaFoodDao_Impl.delete, so it runs only when
 * that Completable is subscribed. A throw from handle skips setTransactionSuccessful, and
 * endTransaction then rolls the delete back.
 */
package app.packages.db;

import java.util.concurrent.Callable;

public class DeletePackageFoodEntityCallable implements Callable<Void> {
    public final ObnoLiaFoodEntity entity;
    public final ObnoLiaFoodDao_Impl dao;

    public DeletePackageFoodEntityCallable(final ObnoLiaFoodDao_Impl objectDao,final ObnoLiaFoodEntity entityParameter){
        this.dao = objectDao;
        this.entity = entityParameter;
    }

    @Override
    public Void call() throws Exception {
        dao.db.assertNotSuspendingTransaction();
        dao.db.beginTransaction();
        try {
            dao.deletionAdapter.handle(entity);
            dao.db.setTransactionSuccessful();
            return null;
        } finally {
            dao.db.endTransaction();
        }
    }
}
