/*
 * Rewrites every column of the generate_diet_overview row whose id matches the overview, inside a
 * transaction, for DorlaVikOverViewDaoImpl.update. A constraint violation aborts and rolls back, a
 * missing row changes nothing, and returning null completes the Completable.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.DorlaVikOverView;

import java.util.concurrent.Callable;

public class UpdateOverviewTask implements Callable {
    public final DorlaVikOverView overview;
    public final DorlaVikOverViewDaoImpl dao;

    public UpdateOverviewTask(DorlaVikOverViewDaoImpl dao, DorlaVikOverView overview) {
        this.dao = dao;
        this.overview = overview;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfDorlaVikOverView.handle(this.overview);
            dao.__db.setTransactionSuccessful();
            return null;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
