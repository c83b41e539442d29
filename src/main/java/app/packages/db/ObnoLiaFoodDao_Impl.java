package app.packages.db;

import java.util.List;
import java.util.concurrent.Callable;

import app.dispatch3.c0_2;
import app.dispatch3.u_2;
import app.dispatch3.v_2;

/**
 * Every write goes through a callable that brackets the adapter call with db.a, db.k, then db.p on
 * success and db.l always.
 */
public final class ObnoLiaFoodDao_Impl implements ObnoLiaFoodDao {
    public final c0_2 db;
    public final u_2<ObnoLiaFoodEntity> deletionAdapter;
    public final v_2<ObnoLiaFoodEntity> insertionAdapter;
    public final u_2<ObnoLiaFoodEntity> updateAdapter;
    public ObnoLiaFoodDao_Impl(c0_2 roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new v_2<ObnoLiaFoodEntity>(roomDatabase) {
            @Override
            public String b() {
                // nullif turns an id of 0 into NULL. On a key clash the existing row is replaced
                // rather than the insert failing.
                return "INSERT OR REPLACE INTO `obnoLiaFoodEntity` (`id`,`obnoLiaId`,`foodId`,`unit`,`amount`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void d(p1.f_2 statement, ObnoLiaFoodEntity entity) {
                // id and amount are always bound. The three nullable fields go through Y(i) when
                // null, so d never receives null.
                statement.f(1,entity.id);
                if(entity.obnoLiaId==null){
                    statement.Y(2);
                }else {
                    statement.d(2,entity.obnoLiaId);
                }
                if(entity.foodId==null){
                    statement.Y(3);
                }else {
                    statement.d(3,entity.foodId);
                }
                if(entity.unit==null){
                    statement.Y(4);
                }else {
                    statement.d(4,entity.unit);
                }
                statement.e(5,entity.amount);
            }
        };
        this.deletionAdapter = new u_2<ObnoLiaFoodEntity>(roomDatabase) {
            @Override
            public String b() {
                // Matches on id alone; the entity's other fields play no part in the delete.
                return "DELETE FROM `obnoLiaFoodEntity` WHERE `id` = ?";
            }

            @Override
            public void d(p1.f_2 statement, ObnoLiaFoodEntity entity) {
                statement.f(1,entity.id);
            }
        };

        this.updateAdapter = new u_2<ObnoLiaFoodEntity>(roomDatabase) {
            @Override
            public String b() {
                // The id is both set (index 1) and matched (index 6) from entity.id, so the row
                // keeps its id. OR ABORT makes a constraint clash fail the statement.
                return "UPDATE OR ABORT `obnoLiaFoodEntity` SET `id` = ?,`obnoLiaId` = ?,`foodId` = ?,`unit` = ?,`amount` = ? WHERE `id` = ?";
            }

            @Override
            public void d(p1.f_2 statement, ObnoLiaFoodEntity entity) {
                statement.f(1,entity.id);
                if(entity.obnoLiaId==null){
                    statement.Y(2);
                }else {
                    statement.d(2,entity.obnoLiaId);
                }
                if(entity.foodId==null){
                    statement.Y(3);
                }else {
                    statement.d(3,entity.foodId);
                }
                if(entity.unit==null){
                    statement.Y(4);
                }else {
                    statement.d(4,entity.unit);
                }
                statement.e(5,entity.amount);
                // Binds the WHERE id; it must match index 1, or the update would move the row to
                // another id.
                statement.f(6,entity.id);
            }
        };

    }

    @Override
    public ae.a_2 delete(ObnoLiaFoodEntity entity) {
        // The work lives in the callable; this method only wraps it.
        return new je.c_2(new DeletePackageFoodEntityCallable(this, entity));
    }

    @Override
    public ae.f_2<Long> insert(ObnoLiaFoodEntity entity) {
        return new le.h_2<>(new InsertPackageFoodEntityCallable(this, entity));
    }

    @Override
    public ae.f_2<List<Long>> insertAll(List<? extends ObnoLiaFoodEntity> list) {
        // Same bracket as the named callables, written inline for a List; g takes the list.
        return new le.h_2<>(new Callable() {
            @Override
            public Object call() throws Exception {
                db.a();
                db.k();

                try{
                    List<Long> _result = insertionAdapter.g(list);
                    // Reached only if g returns. The finally still runs l() when it throws.
                    db.p();
                    return _result;
                }finally {
                    db.l();
                }
            }
        });
    }

    @Override
    public ae.a_2 update(ObnoLiaFoodEntity entity) {
        return new je.c_2(new UpdatePackageFoodEntityCallable(this, entity));
    }

    public ae.f_2<List<Long>> insert(ObnoLiaFoodEntity[] e) {
        return new le.h_2<>(new InsertPackageFoodEntityArrayCallable(this, e));
    }
}
