/*
 * Inserts an array of ObnoLiaEntity rows through the DAO's insertionAdapter in one transaction and
 * returns the ids as a List, one per element. A failure on any element skips
 * setTransactionSuccessful, so endTransaction discards the whole batch.
 */
package app.packages.db;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertPackageFoodListCallable implements Callable<List<Long>> {
    public final ObnoLiaEntity[] entities;
    public final ObnoLiaDaoImpl dao;

    public InsertPackageFoodListCallable(final ObnoLiaDaoImpl objectDao,final ObnoLiaEntity[] entitiesParameter){
        this.dao = objectDao;
        this.entities = entitiesParameter;
    }

    @Override
    public List<Long> call() throws Exception {
        dao.db.assertNotSuspendingTransaction();
        dao.db.beginTransaction();
        try {
            final List<Long> _result = dao.insertionAdapter.insertAndReturnIdsList(entities);
            dao.db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.db.endTransaction();
        }
    }
}
