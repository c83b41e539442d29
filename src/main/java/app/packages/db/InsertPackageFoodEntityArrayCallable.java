/*
 * Inserts an array of ObnoLiaFoodEntity rows in one transaction for
 * ObnoLiaFoodDao_Impl.insert(ObnoLiaFoodEntity[]) and returns one id per element. If any row
 * throws, setTransactionSuccessful is never reached, so the whole batch rolls back; an empty array
 * yields an empty list.
 */
package app.packages.db;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertPackageFoodEntityArrayCallable implements Callable<List<Long>> {
    public final ObnoLiaFoodEntity[] entities;
    public final ObnoLiaFoodDao_Impl dao;

    public InsertPackageFoodEntityArrayCallable(final ObnoLiaFoodDao_Impl objectDao,final ObnoLiaFoodEntity[] entitiesParameter){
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
