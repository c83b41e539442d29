/*
 * Inserts one DorlaVikOverView through the DAO's insertion adapter inside a transaction and
 * returns the rowid as a boxed Long for DorlaVikOverViewDaoImpl.insert. In that adapter an id of 0
 * becomes NULL, and an existing row with the same key is replaced.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.DorlaVikOverView;

import java.util.concurrent.Callable;

public class InsertOverviewTask implements Callable {
    public final DorlaVikOverView overview;
    public final DorlaVikOverViewDaoImpl dao;

    public InsertOverviewTask(DorlaVikOverViewDaoImpl dao, DorlaVikOverView overview) {
        this.dao = dao;
        this.overview = overview;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            long _result = dao.__insertionAdapterOfDorlaVikOverView.insertAndReturnId(this.overview);
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
