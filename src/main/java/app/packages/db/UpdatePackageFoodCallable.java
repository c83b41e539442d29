/*
 * Updates one ObnoLiaEntity through the DAO's updateAdapter inside a transaction. An exception
 * from handle skips setTransactionSuccessful, so endTransaction rolls the update back; the null
 * return only satisfies Callable<Void>.
 */
package app.packages.db;

import java.util.concurrent.Callable;

public class UpdatePackageFoodCallable implements Callable<Void> {
    public final ObnoLiaEntity entity;
    public final ObnoLiaDaoImpl dao;

    public UpdatePackageFoodCallable(final ObnoLiaDaoImpl objectDao,final ObnoLiaEntity entityParameter){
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
