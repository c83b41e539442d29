package app.data.unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

/**
 * Deletes by id. A null id or a missing row changes nothing, and the callable still returns null.
 */
public class UnitDeleteCallable implements Callable<Void> {
    public final UnitDaoImpl dao;
    public final UnitEntity unit;

    public UnitDeleteCallable(UnitDaoImpl unitDaoImpl, UnitEntity unitEntity) {
        this.dao = unitDaoImpl;
        this.unit = unitEntity;
    }

    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.a();
        database.k();
        try {
            this.dao.deleteAdapter.e(this.unit);
            // Not reached when e() throws, but l() below runs regardless.
            this.dao.database.p();
            return null;
        } finally {
            this.dao.database.l();
        }
    }
}
