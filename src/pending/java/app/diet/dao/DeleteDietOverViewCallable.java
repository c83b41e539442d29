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
        // a() and k() precede the try. p() is reached only when e returns normally, and l() runs
        // whether or not e throws.
        final androidx.room.RoomDatabase database = dao.database;
        database.a();
        database.k();
        try {
            dao.deleteAdapter.e(view);
            dao.database.p();
        } finally {
            dao.database.l();
        }
        return null;
    }
}
