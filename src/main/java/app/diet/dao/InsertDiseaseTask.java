/*
 * Writes one disease through the DAO's INSERT OR REPLACE adapter inside a transaction and returns
 * the new rowid, boxed as a Long, for DiseaseDaoImpl.insert to emit. An exception leaves the
 * transaction unmarked, so endTransaction rolls it back.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity;

import java.util.concurrent.Callable;

public class InsertDiseaseTask implements Callable {
    public final DiseaseDaoImpl dao;
    public final DiseaseEntity entity;

    public InsertDiseaseTask(DiseaseDaoImpl dao, DiseaseEntity entity){
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            long result = dao.__insertionAdapterOfDiseaseEntity.insertAndReturnId(this.entity);
            dao.__db.setTransactionSuccessful();
            return result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
