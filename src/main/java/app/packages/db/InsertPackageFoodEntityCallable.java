/*
 * Inserts one ObnoLiaFoodEntity for ObnoLiaFoodDao_Impl.insert and returns its row id. The INSERT
 * OR REPLACE statement binds NULL for an id of 0. A throw skips setTransactionSuccessful, so
 * endTransaction rolls the insert back.
 */
package app.packages.db;

import java.util.concurrent.Callable;

public class InsertPackageFoodEntityCallable implements Callable<Long> {
    public final ObnoLiaFoodEntity entity;
    public final ObnoLiaFoodDao_Impl dao;

    public InsertPackageFoodEntityCallable(final ObnoLiaFoodDao_Impl objectDao,final ObnoLiaFoodEntity entityParameter){
        this.dao = objectDao;
        this.entity = entityParameter;
    }

    @Override
    public Long call() throws Exception {
        dao.db.assertNotSuspendingTransaction();
        dao.db.beginTransaction();
        try {
            final Long _result = dao.insertionAdapter.insertAndReturnId(entity);
            dao.db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.db.endTransaction();
        }
    }
}
