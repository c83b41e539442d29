/*
 * Deletes one overview row through the given DAO's deletion adapter, inside a transaction opened
 * on the DAO's database each time call runs.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.DorlaVikOverView;

import java.util.concurrent.Callable;

public class DeleteDietOverViewCallable implements Callable<Void> {
    public final DorlaVikOverViewDaoImpl dao;
    public final DorlaVikOverView view;
    public DeleteDietOverViewCallable(
            DorlaVikOverViewDaoImpl dao,
            DorlaVikOverView view){
        this.dao=dao;
        this.view=view;
    }
    @Override
    public Void call() throws Exception {
        final androidx.room.RoomDatabase database = dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and the endTransaction in the
            // finally rolls the deletion back.
            dao.__deletionAdapterOfDorlaVikOverView.handle(view);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        return null;
    }
}
