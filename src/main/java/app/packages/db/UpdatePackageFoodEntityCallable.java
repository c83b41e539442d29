/*
 * Updates one ObnoLiaFoodEntity for ObnoLiaFoodDao_Impl.update, matching the row by id; an id with
 * no row changes nothing yet still commits. A throw, such as an OR ABORT constraint clash, skips
 * setTransactionSuccessful and rolls back.
 */
package app.packages.db;

import java.util.concurrent.Callable;

public class UpdatePackageFoodEntityCallable implements Callable<Void> {
    public final ObnoLiaFoodEntity entity;
    public final ObnoLiaFoodDao_Impl dao;

    public UpdatePackageFoodEntityCallable(final ObnoLiaFoodDao_Impl objectDao,final ObnoLiaFoodEntity entityParameter){
        this.dao = objectDao;
        this.entity = entityParameter;
    }

    @Override
    public Void call() throws Exception {
        dao.db.assertNotSuspendingTransaction();
        dao.db.beginTransaction();
        try {
            dao.updateAdapter.handle(entity);
            dao.db.setTransactionSuccessful();
            return null;
        } finally {
            dao.db.endTransaction();
        }
    }
}
