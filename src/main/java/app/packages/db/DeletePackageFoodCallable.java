/*
 * Deletes one ObnoLiaEntity through the DAO's deletionAdapter inside a database transaction. If
 * handle throws, setTransactionSuccessful is skipped and the finally block's endTransaction rolls
 * the change back; the null result only satisfies Callable<Void>.
 */
package app.packages.db;

import java.util.concurrent.Callable;

public class DeletePackageFoodCallable implements Callable<Void> {
    public final ObnoLiaEntity entity;
    public final ObnoLiaDaoImpl dao;

    public DeletePackageFoodCallable(final ObnoLiaDaoImpl objectDao,final ObnoLiaEntity entityParameter){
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
