package app.data.unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

/**
 * Updates the row matching the unit's id. With OR ABORT, a constraint clash throws out of call().
 */
public class UnitUpdateCallable implements Callable<Void> {
    public final UnitDaoImpl dao;
    public final UnitEntity unit;

    public UnitUpdateCallable(UnitDaoImpl unitDaoImpl, UnitEntity unitEntity) {
        this.dao = unitDaoImpl;
        this.unit = unitEntity;
    }

    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.a();
        database.k();
        try {
            this.dao.updateAdapter.e(this.unit);
            // Reached only after e() returns. l() runs on every path.
            this.dao.database.p();
            return null;
        } finally {
            this.dao.database.l();
        }
    }
}
