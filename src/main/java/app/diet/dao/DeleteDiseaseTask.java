/*
 * Deletes one disease row by its id inside a database transaction. It is the Callable behind
 * DiseaseDaoImpl.delete, reads the DAO's public database and deletion adapter, and returns null so
 * the Completable simply completes.
 */
package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity;

import java.util.concurrent.Callable;

public class DeleteDiseaseTask implements Callable {
    public final DiseaseDaoImpl dao;
    public final DiseaseEntity entity;

    public DeleteDiseaseTask(DiseaseDaoImpl dao, DiseaseEntity entity){
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            dao.__deletionAdapterOfDiseaseEntity.handle(this.entity);
            dao.__db.setTransactionSuccessful();
            return null;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
