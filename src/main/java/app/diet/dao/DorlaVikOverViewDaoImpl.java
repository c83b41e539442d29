/*
 * Persists generate_diet_overview rows, each one DorlaVikOverView flattened into 28 columns:
 * scalar fields, two lists stored as Gson JSON, and three nested objects (target, activity level,
 * difficulty) spread over tgt-, act- and dif-prefixed columns. The constructor builds three
 * adapters over one RoomDatabase; the insert and update adapters bind the same 28-parameter
 * layout, so a new column must go into both binders and both SQL strings at the same position.
 * Public methods return RxJava wrappers whose callables touch the database only on subscription,
 * and single-entity work goes to task classes reading these public fields.
 */
package app.diet.dao;

import com.google.gson.Gson;

import app.gson.JsonUtils;
import ir.norrenix.diet.database.entities.dorlaVik.DorlaVikOverView;
import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity;
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel;
import ir.norrenix.diet.network.models.dorlaVik.difficulty.Difficulty;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DorlaVikOverViewDaoImpl implements DorlaVikOverViewDao {
   /**
    * Public so the task classes in this package can run transactions on it; every adapter below is
    * bound to this same database.
    */
   public final androidx.room.RoomDatabase __db;

   /**
    * Builds and binds the INSERT OR REPLACE statement; InsertOverviewTask and insertAll run it.
    */
   public final androidx.room.EntityInsertionAdapter<DorlaVikOverView> __insertionAdapterOfDorlaVikOverView;

   /**
    * Deletes by id alone; deleteAll runs it.
    */
   public final androidx.room.EntityDeletionOrUpdateAdapter<DorlaVikOverView> __deletionAdapterOfDorlaVikOverView;

   /**
    * Rewrites all columns of the row with the entity's id; UpdateOverviewTask and updateAll run
    * it.
    */
   public final androidx.room.EntityDeletionOrUpdateAdapter<DorlaVikOverView> __updateAdapterOfDorlaVikOverView;

   public DorlaVikOverViewDaoImpl(androidx.room.RoomDatabase __db) {
      // Assigned before the adapters, each of which is constructed with this database.
      this.__db = __db;
      this.__insertionAdapterOfDorlaVikOverView = new androidx.room.EntityInsertionAdapter<DorlaVikOverView>(__db) {
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so id 0 is inserted as NULL, which lets
            // SQLite assign the key if id is an integer primary key, while id 7 is stored as 7. OR
            // REPLACE then overwrites any existing row with the same key.
            return "INSERT OR REPLACE INTO `generate_diet_overview` (`id`,`weight`,`pregnancyStartDate`,`breastfeedingStartDate`,`isVegetarian`,`diseases`,`hatedFoods`,`dorlaVikStartDay`,`isPersonal`,`dietTypeTitle`,`dietTypeId`,`tgtid`,`tgttitle`,`tgtemoji`,`tgtgoal`,`tgtpageOrders`,`actid`,`acttitle`,`actemoji`,`actemojiMale`,`actdescription`,`actlevel`,`dif_id`,`diftitle`,`difdescription`,`difamount`,`difsuitable`,`difdifficulty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DorlaVikOverView value) {
            // Parameter numbers must line up with the column list above: 1 is id, 2 to 11 the
            // scalar fields and lists, 12 to 16 the target, 17 to 22 the activity level, 23 to 28
            // the difficulty.
            stmt.bindLong(1, value.getId());
            if (value.getWeight() == null) {
               stmt.bindNull(2);
            } else {
               // Weight is narrowed to float before being bound as a double, so a weight of 70.1
               // is stored as about 70.09999847.
               stmt.bindDouble(2, value.getWeight().floatValue());
            }

            if (value.getPregnancyStartDate() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getPregnancyStartDate());
            }

            if (value.getBreastfeedingStartDate() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getBreastfeedingStartDate());
            }

            // Booleans are stored as 1/0, or NULL when unset.
            Integer vegetarianValue;
            if (value.isVegetarian() == null) {
               vegetarianValue = null;
            } else {
               vegetarianValue = value.isVegetarian().booleanValue() ? 1 : 0;
            }

            if (vegetarianValue == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindLong(5, vegetarianValue.intValue());
            }

            // Gson turns a null list into the text null rather than returning Java null, so a null
            // diseases list is stored as that four-letter string.
            String diseasesJson = (new Gson()).toJson(value.diseases);
            if (diseasesJson == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, diseasesJson);
            }

            String hatedFoodsJson = (new Gson()).toJson(value.hatedFoods);
            if (hatedFoodsJson == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, hatedFoodsJson);
            }

            if (value.getDorlaVikStartDay() == null) {
               stmt.bindNull(8);
            } else {
               // Only the int value of the start day reaches the column.
               stmt.bindLong(8, value.getDorlaVikStartDay().intValue());
            }

            Integer personalValue;
            if (value.getPersonal() == null) {
               personalValue = null;
            } else {
               personalValue = value.getPersonal().booleanValue() ? 1 : 0;
            }

            if (personalValue == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindLong(9, personalValue.intValue());
            }

            if (value.getDietTypeTitle() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getDietTypeTitle());
            }

            if (value.getDietTypeId() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, value.getDietTypeId());
            }

            TargetEntity tgtEntity = value.getTargetEntity();
            // A missing target writes NULL into all five tgt columns. A present one always writes
            // a numeric tgtid, since getId is bound with no null check, so a NULL tgtid marks an
            // absent target.
            if (tgtEntity == null) {
               stmt.bindNull(12);
               stmt.bindNull(13);
               stmt.bindNull(14);
               stmt.bindNull(15);
               stmt.bindNull(16);
            } else {
               stmt.bindLong(12, tgtEntity.getId());
               if (tgtEntity.getTitle() == null) {
                  stmt.bindNull(13);
               } else {
                  stmt.bindString(13, tgtEntity.getTitle());
               }

               if (tgtEntity.getEmoji() == null) {
                  stmt.bindNull(14);
               } else {
                  stmt.bindString(14, tgtEntity.getEmoji());
               }

               if (tgtEntity.getGoal() == null) {
                  stmt.bindNull(15);
               } else {
                  stmt.bindString(15, tgtEntity.getGoal());
               }

               // Page orders are serialized with JsonUtils.toJson2, not with the Gson used for
               // diseases and hatedFoods.
               String _tmpPageOrders = JsonUtils.toJson2(tgtEntity.getPageOrders());
               if (_tmpPageOrders == null) {
                  stmt.bindNull(16);
               } else {
                  stmt.bindString(16, _tmpPageOrders);
               }
            }

            ActivityLevelViewModel actEntity = value.getActivityLevel();
            // The activity level follows the same rule: its six act columns are NULL together when
            // it is absent, and actid is always numeric when it is present.
            if (actEntity == null) {
               stmt.bindNull(17);
               stmt.bindNull(18);
               stmt.bindNull(19);
               stmt.bindNull(20);
               stmt.bindNull(21);
               stmt.bindNull(22);
            } else {
               stmt.bindLong(17, actEntity.getId());
               if (actEntity.getTitle() == null) {
                  stmt.bindNull(18);
               } else {
                  stmt.bindString(18, actEntity.getTitle());
               }

               if (actEntity.getEmoji() == null) {
                  stmt.bindNull(19);
               } else {
                  stmt.bindString(19, actEntity.getEmoji());
               }

               if (actEntity.getEmojiMale() == null) {
                  stmt.bindNull(20);
               } else {
                  stmt.bindString(20, actEntity.getEmojiMale());
               }

               if (actEntity.getDescription() == null) {
                  stmt.bindNull(21);
               } else {
                  stmt.bindString(21, actEntity.getDescription());
               }

               if (actEntity.getLevel() == null) {
                  stmt.bindNull(22);
               } else {
                  stmt.bindString(22, actEntity.getLevel());
               }
            }

            Difficulty difficultEntity = value.getDifficulty();
            // Difficulty works the same way, except that its id is a nullable string; difamount
            // and difsuitable are numbers whenever a difficulty exists and are NULL only when it
            // is absent.
            if (difficultEntity == null) {
               stmt.bindNull(23);
               stmt.bindNull(24);
               stmt.bindNull(25);
               stmt.bindNull(26);
               stmt.bindNull(27);
               stmt.bindNull(28);
            } else {
               if (difficultEntity.get_id() == null) {
                  stmt.bindNull(23);
               } else {
                  stmt.bindString(23, difficultEntity.get_id());
               }

               if (difficultEntity.getTitle() == null) {
                  stmt.bindNull(24);
               } else {
                  stmt.bindString(24, difficultEntity.getTitle());
               }

               if (difficultEntity.getDescription() == null) {
                  stmt.bindNull(25);
               } else {
                  stmt.bindString(25, difficultEntity.getDescription());
               }

               stmt.bindLong(26, difficultEntity.getAmount());
               // For example, suitable true is stored as 1 and false as 0; unlike isVegetarian,
               // there is no NULL state while a difficulty is present.
               stmt.bindLong(27, (long)(difficultEntity.getSuitable() ? 1 : 0));
               if (difficultEntity.getDifficulty() == null) {
                  stmt.bindNull(28);
               } else {
                  stmt.bindString(28, difficultEntity.getDifficulty());
               }
            }

         }
      };
      this.__deletionAdapterOfDorlaVikOverView = new androidx.room.EntityDeletionOrUpdateAdapter<DorlaVikOverView>(__db) {
         public String createQuery() {
            // Only the id is bound; every other field of the passed object is ignored when
            // choosing the row to delete.
            return "DELETE FROM `generate_diet_overview` WHERE `id` = ?";
         }

         public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DorlaVikOverView value) {
            stmt.bindLong(1, value.getId());
         }
      };
      this.__updateAdapterOfDorlaVikOverView = new androidx.room.EntityDeletionOrUpdateAdapter<DorlaVikOverView>(__db) {
         public String createQuery() {
            // ABORT makes a constraint violation throw. The id appears twice, as SET id (parameter
            // 1) and WHERE id (parameter 29), both from getId, so the key is never changed and an
            // id with no row updates nothing.
            return "UPDATE OR ABORT `generate_diet_overview` SET `id` = ?,`weight` = ?,`pregnancyStartDate` = ?,`breastfeedingStartDate` = ?,`isVegetarian` = ?,`diseases` = ?,`hatedFoods` = ?,`dorlaVikStartDay` = ?,`isPersonal` = ?,`dietTypeTitle` = ?,`dietTypeId` = ?,`tgtid` = ?,`tgttitle` = ?,`tgtemoji` = ?,`tgtgoal` = ?,`tgtpageOrders` = ?,`actid` = ?,`acttitle` = ?,`actemoji` = ?,`actemojiMale` = ?,`actdescription` = ?,`actlevel` = ?,`dif_id` = ?,`diftitle` = ?,`difdescription` = ?,`difamount` = ?,`difsuitable` = ?,`difdifficulty` = ? WHERE `id` = ?";
         }

         public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DorlaVikOverView value) {
            // Parameters 1 to 28 repeat the insert binder exactly; only parameter 29 is extra.
            stmt.bindLong(1, value.getId());
            if (value.getWeight() == null) {
               stmt.bindNull(2);
            } else {
               // The same float narrowing as in the insert binder applies to weight here.
               stmt.bindDouble(2, value.getWeight().floatValue());
            }

            if (value.getPregnancyStartDate() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getPregnancyStartDate());
            }

            if (value.getBreastfeedingStartDate() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getBreastfeedingStartDate());
            }

            // Booleans are stored as 1/0, or NULL when unset.
            Integer vegetarianValue;
            if (value.isVegetarian() == null) {
               vegetarianValue = null;
            } else {
               vegetarianValue = value.isVegetarian().booleanValue() ? 1 : 0;
            }

            if (vegetarianValue == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindLong(5, vegetarianValue.intValue());
            }

            // As in the insert binder, a null list reaches the column as the text null.
            String diseasesJson = (new Gson()).toJson(value.diseases);
            if (diseasesJson == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, diseasesJson);
            }

            String hatedFoodsJson = (new Gson()).toJson(value.hatedFoods);
            if (hatedFoodsJson == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, hatedFoodsJson);
            }

            if (value.getDorlaVikStartDay() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindLong(8, value.getDorlaVikStartDay().intValue());
            }

            Integer personalValue;
            if (value.getPersonal() == null) {
               personalValue = null;
            } else {
               personalValue = value.getPersonal().booleanValue() ? 1 : 0;
            }

            if (personalValue == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindLong(9, personalValue.intValue());
            }

            if (value.getDietTypeTitle() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getDietTypeTitle());
            }

            if (value.getDietTypeId() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, value.getDietTypeId());
            }

            TargetEntity tgtEntity = value.getTargetEntity();
            // The same null-object rules as in the insert binder apply: an absent target, activity
            // level or difficulty writes NULL into all of its columns.
            if (tgtEntity == null) {
               stmt.bindNull(12);
               stmt.bindNull(13);
               stmt.bindNull(14);
               stmt.bindNull(15);
               stmt.bindNull(16);
            } else {
               stmt.bindLong(12, tgtEntity.getId());
               if (tgtEntity.getTitle() == null) {
                  stmt.bindNull(13);
               } else {
                  stmt.bindString(13, tgtEntity.getTitle());
               }

               if (tgtEntity.getEmoji() == null) {
                  stmt.bindNull(14);
               } else {
                  stmt.bindString(14, tgtEntity.getEmoji());
               }

               if (tgtEntity.getGoal() == null) {
                  stmt.bindNull(15);
               } else {
                  stmt.bindString(15, tgtEntity.getGoal());
               }

               String _tmpPageOrders = JsonUtils.toJson2(tgtEntity.getPageOrders());
               if (_tmpPageOrders == null) {
                  stmt.bindNull(16);
               } else {
                  stmt.bindString(16, _tmpPageOrders);
               }
            }

            ActivityLevelViewModel actEntity = value.getActivityLevel();
            if (actEntity == null) {
               stmt.bindNull(17);
               stmt.bindNull(18);
               stmt.bindNull(19);
               stmt.bindNull(20);
               stmt.bindNull(21);
               stmt.bindNull(22);
            } else {
               stmt.bindLong(17, actEntity.getId());
               if (actEntity.getTitle() == null) {
                  stmt.bindNull(18);
               } else {
                  stmt.bindString(18, actEntity.getTitle());
               }

               if (actEntity.getEmoji() == null) {
                  stmt.bindNull(19);
               } else {
                  stmt.bindString(19, actEntity.getEmoji());
               }

               if (actEntity.getEmojiMale() == null) {
                  stmt.bindNull(20);
               } else {
                  stmt.bindString(20, actEntity.getEmojiMale());
               }

               if (actEntity.getDescription() == null) {
                  stmt.bindNull(21);
               } else {
                  stmt.bindString(21, actEntity.getDescription());
               }

               if (actEntity.getLevel() == null) {
                  stmt.bindNull(22);
               } else {
                  stmt.bindString(22, actEntity.getLevel());
               }
            }

            Difficulty difficultEntity = value.getDifficulty();
            if (difficultEntity == null) {
               stmt.bindNull(23);
               stmt.bindNull(24);
               stmt.bindNull(25);
               stmt.bindNull(26);
               stmt.bindNull(27);
               stmt.bindNull(28);
            } else {
               if (difficultEntity.get_id() == null) {
                  stmt.bindNull(23);
               } else {
                  stmt.bindString(23, difficultEntity.get_id());
               }

               if (difficultEntity.getTitle() == null) {
                  stmt.bindNull(24);
               } else {
                  stmt.bindString(24, difficultEntity.getTitle());
               }

               if (difficultEntity.getDescription() == null) {
                  stmt.bindNull(25);
               } else {
                  stmt.bindString(25, difficultEntity.getDescription());
               }

               stmt.bindLong(26, difficultEntity.getAmount());
               stmt.bindLong(27, (long)(difficultEntity.getSuitable() ? 1 : 0));
               if (difficultEntity.getDifficulty() == null) {
                  stmt.bindNull(28);
               } else {
                  stmt.bindString(28, difficultEntity.getDifficulty());
               }
            }

            // Fills the WHERE placeholder, so the row is found by the same id written into
            // parameter 1.
            stmt.bindLong(29, value.getId());
         }
      };
      new AtomicBoolean(false);
   }

   @Override // app.diet.dao.DorlaVikOverViewDao
   public io.reactivex.Maybe insert(DorlaVikOverView overView) {
      // Emits the rowid reported by insertAndReturnId; nothing is written until subscription.
      InsertOverviewTask overviewTask = new InsertOverviewTask(this, overView);
      return io.reactivex.Maybe.fromCallable(overviewTask);
   }

   /**
    * Update and delete tasks return null and are wrapped in io.reactivex.internal.operators.completable.CompletableFromCallable, while inserts use io.reactivex.internal.operators.maybe.MaybeFromCallable.
    */
   @Override // app.diet.dao.DorlaVikOverViewDao
   public io.reactivex.Completable update(DorlaVikOverView overView) {
      UpdateOverviewTask overviewTask = new UpdateOverviewTask(this, overView);
      // Runs UpdateOverviewTask, which matches the row by id and discards the updated-row count.
      return io.reactivex.Completable.fromCallable(overviewTask);
   }

   @Override // app.diet.dao.DorlaVikOverViewDao
   public io.reactivex.Completable delete(DorlaVikOverView overView) {
      DeleteDietOverViewCallable overViewCallable = new DeleteDietOverViewCallable(this, overView);
      return io.reactivex.Completable.fromCallable(overViewCallable);
   }

   public io.reactivex.Maybe insert(DorlaVikOverView[] overViews) {
      InsertDietOverViewsCallable overViewsCallable = new InsertDietOverViewsCallable(this, overViews);
      return io.reactivex.Maybe.fromCallable(overViewsCallable);
   }

   @Override
   public io.reactivex.Maybe<java.util.List<Long>> insertAll(final java.util.List<? extends DorlaVikOverView> entities) {
     // Nothing is inserted until the Maybe is subscribed, and each subscription runs the whole
     // batch again.
     return io.reactivex.Maybe.fromCallable(new java.util.concurrent.Callable<java.util.List<Long>>() {
       @Override
       public java.util.List<Long> call() throws Exception {
         __db.assertNotSuspendingTransaction();
         __db.beginTransaction();
         try {
           // One rowid per entity, in list order; any failure rolls back the whole batch, because
           // endTransaction runs without setTransactionSuccessful.
           final java.util.List<Long> _result = __insertionAdapterOfDorlaVikOverView.insertAndReturnIdsList(entities);
           __db.setTransactionSuccessful();
           return _result;
         } finally {
           __db.endTransaction();
         }
       }
     });
   }

   @Override
   public io.reactivex.Completable deleteAll(final java.util.List<? extends DorlaVikOverView> entities) {
     return io.reactivex.Completable.fromCallable(new java.util.concurrent.Callable<Void>() {
       @Override
       public Void call() throws Exception {
         __db.assertNotSuspendingTransaction();
         __db.beginTransaction();
         try {
           // Each entity is matched by id alone; all deletes commit together or not at all.
           __deletionAdapterOfDorlaVikOverView.handleMultiple(entities);
           __db.setTransactionSuccessful();
           return null;
         } finally {
           __db.endTransaction();
         }
       }
     });
   }

   @Override
   public io.reactivex.Completable updateAll(final java.util.List<? extends DorlaVikOverView> entities) {
     return io.reactivex.Completable.fromCallable(new java.util.concurrent.Callable<Void>() {
       @Override
       public Void call() throws Exception {
         __db.assertNotSuspendingTransaction();
         __db.beginTransaction();
         try {
           // Each entity rewrites all 28 columns of the row with its id; a constraint violation on
           // any one aborts and rolls back the whole batch.
           __updateAdapterOfDorlaVikOverView.handleMultiple(entities);
           __db.setTransactionSuccessful();
           return null;
         } finally {
           __db.endTransaction();
         }
       }
     });
   }
}
