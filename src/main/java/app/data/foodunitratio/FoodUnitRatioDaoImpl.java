package app.data.foodunitratio;

import java.util.List;
import java.util.concurrent.Callable;

import app.dispatch3.c0_2;
import app.dispatch3.u_2;
import app.dispatch3.v_2;

/**
 * Every write runs a(), then k(), then the statement, with l() in a finally block. p() is reached
 * only when the statement returns without throwing.
 */
public final class FoodUnitRatioDaoImpl implements FoodUnitRatioRepository {
    //---------------------------------------------------------------------------------------------
    public final c0_2 database;
    public final v_2<FoodUnitRatioEntity> insertAdapter;
    public final u_2<FoodUnitRatioEntity> deleteAdapter;
    public final u_2<FoodUnitRatioEntity> updateAdapter;
    //---------------------------------------------------------------------------------------------
    public FoodUnitRatioDaoImpl(c0_2 database){
        this.database = database;
        this.insertAdapter = new v_2<FoodUnitRatioEntity>(database) {
            @Override
            public String b() {
                // INSERT OR REPLACE: a row whose id already exists is replaced rather than
                // rejected.
                return "INSERT OR REPLACE INTO `foodUnitRatio` (`id`,`foodId`,`unitId`,`ratio`) VALUES (?,?,?,?)";
            }
            @Override
            public void d(p1.f_2 statement, FoodUnitRatioEntity entity) {
                // Bind indexes follow the column list: 1 id, 2 foodId, 3 unitId, 4 ratio.
                if (entity.id == null) {
                    statement.Y(1);
                } else {
                    statement.d(1, entity.id);
                }
                if (entity.foodId == null) {
                    statement.Y(2);
                } else {
                    statement.d(2, entity.foodId);
                }
                if (entity.unitId == null) {
                    statement.Y(3);
                } else {
                    statement.d(3, entity.unitId);
                }
                // ratio is bound with no null check, unlike the three fields above.
                statement.e(4, entity.ratio);
            }
        };
        this.deleteAdapter = new u_2<FoodUnitRatioEntity>(database) {
            @Override
            public String b() {
                return "DELETE FROM `foodUnitRatio` WHERE `id` = ?";
            }

            @Override
            public void d(p1.f_2 statement, FoodUnitRatioEntity entity) {
                if (entity.id == null) {
                    statement.Y(1);
                } else {
                    statement.d(1, entity.id);
                }
            }
        };
        this.updateAdapter = new u_2<FoodUnitRatioEntity>(database) {
            @Override
            public String b() {
                // UPDATE OR ABORT keyed on id. The id is bound twice, at 1 for SET and at 5 for
                // WHERE, so the row keeps the id it is found by.
                return "UPDATE OR ABORT `foodUnitRatio` SET `id` = ?,`foodId` = ?,`unitId` = ?,`ratio` = ? WHERE `id` = ?";
            }

            @Override
            public void d(p1.f_2 statement, FoodUnitRatioEntity entity) {
                if (entity.id == null) {
                    statement.Y(1);
                } else {
                    statement.d(1, entity.id);
                }
                if (entity.foodId == null) {
                    statement.Y(2);
                } else {
                    statement.d(2, entity.foodId);
                }
                if (entity.unitId == null) {
                    statement.Y(3);
                } else {
                    statement.d(3, entity.unitId);
                }
                statement.e(4, entity.ratio);
                if (entity.id == null) {
                    statement.Y(5);
                } else {
                    statement.d(5, entity.id);
                }
            }
        };
    }
    //---------------------------------------------------------------------------------------------
    @Override
    public ae.f_2<List<Long>> insertAll(List<? extends FoodUnitRatioEntity> entities) {
        return new le.h_2<>(new Callable<List<Long>>() {
            public List<Long> call() throws Exception {
                database.a();
                // All entities share one a()/k() to l() bracket, not one bracket per entity.
                database.k();

                try {
                    List<Long> result = insertAdapter.g(entities);
                    database.p();
                    return result;
                } finally {
                    database.l();
                }
            }
        });
    }

    @Override
    public ae.f_2<Long> insert(final FoodUnitRatioEntity element) {
        return new le.h_2<>(new InsertCallable(this, element));
    }

    public ae.f_2<List<Long>> insert(final FoodUnitRatioEntity... elements) {
        return new le.h_2<>(new InsertArrayCallable(this, elements));
    }

    @Override
    public ae.a_2 delete(final FoodUnitRatioEntity element) {
        return new je.c_2(new DeleteCallable(this, element));
    }

    @Override
    public ae.a_2 update(final FoodUnitRatioEntity element) {
        return new je.c_2(new UpdateCallable(this, element));
    }

    @Override
    public ae.a_2 deleteByFoodIds(final List<String> ids) {

        // ids must not be null, since size() and the loop read it directly. For ids [x, y] the SQL
        // ends "IN (?,?)", with x bound at 1 and y at 2.
        return new je.c_2(new Callable<Void>() {
            @Override
            public Void call() {
                // One placeholder per id in the IN clause
                StringBuilder stringBuilder = android.support.v4.media.a_2.a("delete from foodUnitRatio where foodId IN (");
                n1.d_2.a(stringBuilder, ids.size());
                stringBuilder.append(")");

                String _sql = stringBuilder.toString();
                p1.f_2 _stmt = database.d(_sql);
                int _argIndex = 1;
                for (String id : ids) {
                    if (id == null) {
                        _stmt.Y(_argIndex);
                    } else {
                        _stmt.d(_argIndex, id);
                    }
                    _argIndex++;
                }


                // The statement is compiled and bound before a() and k(); only its execution sits
                // inside the try.
                database.a();
                database.k();

                try {
                    _stmt.u();
                    database.p();
                } finally {
                    database.l();
                }
                return null;
            }
        });
    }
    //---------------------------------------------------------------------------------------------
}
