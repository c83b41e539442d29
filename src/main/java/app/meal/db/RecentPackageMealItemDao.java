package app.meal.db;

import app.recent.packages.RecentlyPackageMealItemEntity;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentPackageMealItemDao implements RecipeListApi {
    public final l1.c0_2 db;
    public final l1.v_2<RecentlyPackageMealItemEntity> insertionAdapter;
    public final l1.u_2<RecentlyPackageMealItemEntity>
            deletionAdapter;
    public final l1.u_2<RecentlyPackageMealItemEntity> updateAdapter;

    @Override
    public ae.f_2 insert(Object entity) {
        // The cast runs here, so an argument of the wrong type fails when insert is called, not
        // later when the callable runs.
        return new le.h_2<>(new InsertOneItemCallable(this, (RecentlyPackageMealItemEntity) entity));
    }

    public ae.f_2 insert(Object[] array) {
        return new le.h_2<>(new InsertPackageItemsCallable(this, (RecentlyPackageMealItemEntity[]) array));
    }

    @Override
    public ae.a_2 delete(Object entity) {
        return new je.c_2(new DeleteDietRecordTask(this, (RecentlyPackageMealItemEntity) entity));
    }

    @Override
    public ae.a_2 update(Object entity) {
        return new je.c_2(new UpdateDietRecordTask(this, (RecentlyPackageMealItemEntity) entity));
    }

    public RecentPackageMealItemDao(l1.c0_2 db) {
        this.db = db;
        this.insertionAdapter = new l1.v_2<RecentlyPackageMealItemEntity>(
                db) {
            @Override
            public String b() {
                // nullif turns an itemId of 0 into NULL, so an unsaved entity is not stored under
                // id 0. A row that already has a given id is replaced rather than rejected.
                return "INSERT OR REPLACE INTO `recentlyPackageMealItemEntity` (`id`,`packageId`,`foodId`,`amount`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void d(p1.f_2 stmt,
                             RecentlyPackageMealItemEntity recentlyPackageMealItemEntity) {
                stmt.f(1, (recentlyPackageMealItemEntity).itemId);
                // A null packageId or foodId goes through a separate binding call instead of being
                // passed as a value.
                if ((recentlyPackageMealItemEntity).packageId == null) {
                    stmt.Y(2);
                } else {
                    stmt.d(2, (recentlyPackageMealItemEntity).packageId);
                }
                if ((recentlyPackageMealItemEntity).foodId == null) {
                    stmt.Y(3);
                } else {
                    stmt.d(3, (recentlyPackageMealItemEntity).foodId);
                }
                // Placeholder indexes start at 1 and must follow the column order in the SQL
                // above.
                stmt.e(4, recentlyPackageMealItemEntity.amount);
            }
        };
        this.deletionAdapter =
                new l1.u_2<RecentlyPackageMealItemEntity>(db) {
                    @Override
                    public String b() {
                        // Only itemId is bound, so no other field affects which row is deleted.
                        return "DELETE FROM `recentlyPackageMealItemEntity` WHERE `id` = ?";

                    }

                    @Override
                    public void d(p1.f_2 stmt, RecentlyPackageMealItemEntity value) {
                        stmt.f(1, (value).itemId);
                    }
                };
        this.updateAdapter =
                new l1.u_2<RecentlyPackageMealItemEntity>(db) {
                    @Override
                    public String b() {
                        // Placeholders 1 and 5 both take itemId, so the matched row keeps its id
                        // and only packageId, foodId and amount change.
                        return "UPDATE OR ABORT `recentlyPackageMealItemEntity` SET `id` = ?,`packageId`" +
                                " = ?,`foodId` = ?,`amount` = ? WHERE `id` = ?";
                    }

                    @Override
                    public void d(p1.f_2 stmt, RecentlyPackageMealItemEntity value) {
                        stmt.f(1, (value).itemId);
                        if ((value).packageId == null) {
                            stmt.Y(2);
                        } else {
                            stmt.d(2, (value).packageId);
                        }
                        if ((value).foodId == null) {
                            stmt.Y(3);
                        } else {
                            stmt.d(3, (value).foodId);
                        }
                        stmt.e(4, value.amount);
                        stmt.f(5, (value).itemId);
                    }
                };
    }

    @Override
    public ae.f_2<List<Long>> insertAll(List<? extends RecentlyPackageMealItemEntity> items) {
        return new le.h_2<>(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                RecentPackageMealItemDao.this.db.a();
                RecentPackageMealItemDao.this.db.k();
                // All items go through one adapter call. If any insert throws, p() is skipped, and
                // l() always runs.
                try {
                    List<Long> ids =
                            RecentPackageMealItemDao.this.insertionAdapter.g(items);
                    RecentPackageMealItemDao.this.db.p();
                    // The ids are returned only after p() has run.
                    return ids;
                } finally {
                    RecentPackageMealItemDao.this.db.l();
                }
            }
        });
    }
}
