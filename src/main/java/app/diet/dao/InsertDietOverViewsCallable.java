/*
 * Inserts an array of overview rows with the DAO's insertion adapter in one transaction and
 * returns their row ids in array order. A failure on any row rolls back every row of the array.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.DorlaVikOverView;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertDietOverViewsCallable implements Callable<List<Long>> {
    public final DorlaVikOverViewDaoImpl dao;
    public final DorlaVikOverView[] views;
    public InsertDietOverViewsCallable(
            DorlaVikOverViewDaoImpl dao,
            DorlaVikOverView[] views){
        this.dao=dao;
        this.views=views;
    }
    @Override
    public List<Long> call() throws Exception {
        final androidx.room.RoomDatabase database = dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The array is read each time call runs, so calling again inserts the same rows again.
            final List<Long> _result = dao.__insertionAdapterOfDorlaVikOverView.insertAndReturnIdsList(views);
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
