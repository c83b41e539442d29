/*
 * Updates the disease row whose id matches the entity, rewriting name and both timestamps inside a
 * transaction, for DiseaseDaoImpl.update. A missing row changes nothing, the affected-row count is
 * discarded, and returning null lets the Completable complete.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity;

import java.util.concurrent.Callable;

public class UpdateDiseaseTask implements Callable {
    public final DiseaseDaoImpl dao;
    public final DiseaseEntity entity;

    public UpdateDiseaseTask(DiseaseDaoImpl dao, DiseaseEntity entity){
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfDiseaseEntity.handle(this.entity);
            dao.__db.setTransactionSuccessful();
            return null;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
