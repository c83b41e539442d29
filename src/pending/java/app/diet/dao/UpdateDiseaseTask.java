package app.diet.dao;

import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity;

import java.util.concurrent.Callable;

/**
 * Updates the disease row matching the entity's id and returns null. If e() throws, p() is skipped
 * and l() still runs.
 */
public class UpdateDiseaseTask implements Callable {
    public final DiseaseDaoImpl dao;
    public final DiseaseEntity entity;

    public UpdateDiseaseTask(DiseaseDaoImpl dao, DiseaseEntity entity){
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.a();
        dao.__db.k();
        try {
            dao.__updateAdapterOfDiseaseEntity.e(this.entity);
            dao.__db.p();
            return null;
        } finally {
            dao.__db.l();
        }
    }
}
