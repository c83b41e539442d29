/*
 * Inserts one ObnoLiaEntity via the DAO's insertionAdapter in a transaction and returns the row id
 * that insertAndReturnId reports. A throw skips setTransactionSuccessful, so endTransaction in the
 * finally block undoes the insert and the exception reaches the caller.
 */
package app.packages.db;

import java.util.concurrent.Callable;

public class InsertPackageFoodCallable implements Callable<Long> {
    public final ObnoLiaEntity entity;
    public final ObnoLiaDaoImpl dao;

    public InsertPackageFoodCallable(final ObnoLiaDaoImpl objectDao,final ObnoLiaEntity entityParameter){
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
