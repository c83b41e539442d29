/*
 * Inserts every disease in the array through the DAO's INSERT OR REPLACE adapter inside one
 * transaction and returns their rowids in array order, as the Callable behind the array insert. An
 * exception skips setTransactionSuccessful, so endTransaction rolls the whole batch back.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertDiseaseArrayTask implements Callable {
    public final DiseaseDaoImpl dao;
    public final DiseaseEntity[] entities;

    public InsertDiseaseArrayTask(DiseaseDaoImpl dao, DiseaseEntity[] entities){
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            List<Long> result =  dao.__insertionAdapterOfDiseaseEntity.insertAndReturnIdsList(this.entities);
            dao.__db.setTransactionSuccessful();
            return result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
