package app.diet.dao;

import com.google.gson.Gson;

import app.gson.JsonUtilsKt;
import ir.norrenix.diet.database.entities.dorlaVik.DorlaVikOverView;
import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity;
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel;
import ir.norrenix.diet.network.models.dorlaVik.difficulty.Difficulty;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for generate_diet_overview. Each overview is flattened into one row, with its target,
 * activity level and difficulty stored as the tgt, act and dif column groups.
 */
public final class DorlaVikOverViewDaoImpl implements DorlaVikOverViewDao {
   public final androidx.room.RoomDatabase __db;

   public final androidx.room.EntityInsertionAdapter<DorlaVikOverView> __insertionAdapterOfDorlaVikOverView;

   public final androidx.room.EntityDeletionOrUpdateAdapter<DorlaVikOverView> __deletionAdapterOfDorlaVikOverView;

   public final androidx.room.EntityDeletionOrUpdateAdapter<DorlaVikOverView> __updateAdapterOfDorlaVikOverView;

   public DorlaVikOverViewDaoImpl(androidx.room.RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfDorlaVikOverView = new androidx.room.EntityInsertionAdapter<DorlaVikOverView>(__db) {
         public String b() {
            // nullif(?, 0) turns an id of 0 into NULL before it reaches the table, so this
            // statement never stores 0 as an id. There are 28 placeholders, in the same order as
            // the column list.
            return "INSERT OR REPLACE INTO `generate_diet_overview` (`id`,`weight`,`pregnancyStartDate`,`breastfeedingStartDate`,`isVegetarian`,`diseases`,`hatedFoods`,`dorlaVikStartDay`,`isPersonal`,`dietTypeTitle`,`dietTypeId`,`tgtid`,`tgttitle`,`tgtemoji`,`tgtgoal`,`tgtpageOrders`,`actid`,`acttitle`,`actemoji`,`actemojiMale`,`actdescription`,`actlevel`,`dif_id`,`diftitle`,`difdescription`,`difamount`,`difsuitable`,`difdifficulty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         public void d(androidx.sqlite.db.SupportSQLiteStatement stmt, DorlaVikOverView value) {
            // Only the insert passes the id through nullif. Update and delete bind an id of 0
            // unchanged.
            stmt.f(1, value.getId());
            if (value.getWeight() == null) {
               stmt.Y(2);
            } else {
               // Weight goes through floatValue(), so any precision beyond float is lost.
               stmt.e(2, value.getWeight().floatValue());
            }

            if (value.getPregnancyStartDate() == null) {
               stmt.Y(3);
            } else {
               stmt.d(3, value.getPregnancyStartDate());
            }

            if (value.getBreastfeedingStartDate() == null) {
               stmt.Y(4);
            } else {
               stmt.d(4, value.getBreastfeedingStartDate());
            }

            // Booleans are stored as 1/0, or NULL when unset.
            Integer vegetarianValue;
            if (value.isVegetarian() == null) {
               vegetarianValue = null;
            } else {
               vegetarianValue = value.isVegetarian().booleanValue() ? 1 : 0;
            }

            if (vegetarianValue == null) {
               stmt.Y(5);
            } else {
               stmt.f(5, vegetarianValue.intValue());
            }

            // Gson writes a null list as the JSON text null, so a missing list is stored as that
            // text. The column always receives JSON text.
            String diseasesJson = (new Gson()).toJson(value.diseases);
            if (diseasesJson == null) {
               stmt.Y(6);
            } else {
               stmt.d(6, diseasesJson);
            }

            String hatedFoodsJson = (new Gson()).toJson(value.hatedFoods);
            if (hatedFoodsJson == null) {
               stmt.Y(7);
            } else {
               stmt.d(7, hatedFoodsJson);
            }

            if (value.getDorlaVikStartDay() == null) {
               stmt.Y(8);
            } else {
               // The start day is narrowed with intValue() before binding.
               stmt.f(8, value.getDorlaVikStartDay().intValue());
            }

            // isPersonal follows the same 1/0/unset rule as isVegetarian.
            Integer personalValue;
            if (value.getPersonal() == null) {
               personalValue = null;
            } else {
               personalValue = value.getPersonal().booleanValue() ? 1 : 0;
            }

            if (personalValue == null) {
               stmt.Y(9);
            } else {
               stmt.f(9, personalValue.intValue());
            }

            if (value.getDietTypeTitle() == null) {
               stmt.Y(10);
            } else {
               stmt.d(10, value.getDietTypeTitle());
            }

            if (value.getDietTypeId() == null) {
               stmt.Y(11);
            } else {
               stmt.d(11, value.getDietTypeId());
            }

            // Indexes 12 to 16 belong to the target. When it is absent, all five are unset
            // together. When it is present, its id is bound without a null check.
            TargetEntity tgtEntity = value.getTargetEntity();
            if (tgtEntity == null) {
               stmt.Y(12);
               stmt.Y(13);
               stmt.Y(14);
               stmt.Y(15);
               stmt.Y(16);
            } else {
               stmt.f(12, tgtEntity.getId());
               if (tgtEntity.getTitle() == null) {
                  stmt.Y(13);
               } else {
                  stmt.d(13, tgtEntity.getTitle());
               }

               if (tgtEntity.getEmoji() == null) {
                  stmt.Y(14);
               } else {
                  stmt.d(14, tgtEntity.getEmoji());
               }

               if (tgtEntity.getGoal() == null) {
                  stmt.Y(15);
               } else {
                  stmt.d(15, tgtEntity.getGoal());
               }

               // Page orders are serialized with JsonUtilsKt.toJson2, not with the Gson used for
               // diseases and hatedFoods.
               String _tmpPageOrders = JsonUtilsKt.toJson2(tgtEntity.getPageOrders());
               if (_tmpPageOrders == null) {
                  stmt.Y(16);
               } else {
                  stmt.d(16, _tmpPageOrders);
               }
            }

            // Indexes 17 to 22 belong to the activity level. When it is absent, all six are unset,
            // including actid.
            ActivityLevelViewModel actEntity = value.getActivityLevel();
            if (actEntity == null) {
               stmt.Y(17);
               stmt.Y(18);
               stmt.Y(19);
               stmt.Y(20);
               stmt.Y(21);
               stmt.Y(22);
            } else {
               stmt.f(17, actEntity.getId());
               if (actEntity.getTitle() == null) {
                  stmt.Y(18);
               } else {
                  stmt.d(18, actEntity.getTitle());
               }

               if (actEntity.getEmoji() == null) {
                  stmt.Y(19);
               } else {
                  stmt.d(19, actEntity.getEmoji());
               }

               if (actEntity.getEmojiMale() == null) {
                  stmt.Y(20);
               } else {
                  stmt.d(20, actEntity.getEmojiMale());
               }

               if (actEntity.getDescription() == null) {
                  stmt.Y(21);
               } else {
                  stmt.d(21, actEntity.getDescription());
               }

               if (actEntity.getLevel() == null) {
                  stmt.Y(22);
               } else {
                  stmt.d(22, actEntity.getLevel());
               }
            }

            // Indexes 23 to 28 belong to the difficulty. Unlike tgtid and actid, dif_id is
            // null-checked.
            Difficulty difficultEntity = value.getDifficulty();
            if (difficultEntity == null) {
               stmt.Y(23);
               stmt.Y(24);
               stmt.Y(25);
               stmt.Y(26);
               stmt.Y(27);
               stmt.Y(28);
            } else {
               if (difficultEntity.get_id() == null) {
                  stmt.Y(23);
               } else {
                  stmt.d(23, difficultEntity.get_id());
               }

               if (difficultEntity.getTitle() == null) {
                  stmt.Y(24);
               } else {
                  stmt.d(24, difficultEntity.getTitle());
               }

               if (difficultEntity.getDescription() == null) {
                  stmt.Y(25);
               } else {
                  stmt.d(25, difficultEntity.getDescription());
               }

               // When a difficulty is present, amount and suitable are always bound, suitable as 1
               // or 0. They are unset only when the whole difficulty is absent.
               stmt.f(26, difficultEntity.getAmount());
               stmt.f(27, (long)(difficultEntity.getSuitable() ? 1 : 0));
               if (difficultEntity.getDifficulty() == null) {
                  stmt.Y(28);
               } else {
                  stmt.d(28, difficultEntity.getDifficulty());
               }
            }

         }
      };
      this.__deletionAdapterOfDorlaVikOverView = new androidx.room.EntityDeletionOrUpdateAdapter<DorlaVikOverView>(__db) {
         public String b() {
            // The id is bound directly here, without the nullif that the insert applies.
            return "DELETE FROM `generate_diet_overview` WHERE `id` = ?";
         }

         public void d(androidx.sqlite.db.SupportSQLiteStatement stmt, DorlaVikOverView value) {
            stmt.f(1, value.getId());
         }
      };
      this.__updateAdapterOfDorlaVikOverView = new androidx.room.EntityDeletionOrUpdateAdapter<DorlaVikOverView>(__db) {
         public String b() {
            // There are 29 placeholders: 1 to 28 match the insert's order, and 29 is the WHERE id.
            // Without nullif, an id of 0 targets a row whose id is 0.
            return "UPDATE OR ABORT `generate_diet_overview` SET `id` = ?,`weight` = ?,`pregnancyStartDate` = ?,`breastfeedingStartDate` = ?,`isVegetarian` = ?,`diseases` = ?,`hatedFoods` = ?,`dorlaVikStartDay` = ?,`isPersonal` = ?,`dietTypeTitle` = ?,`dietTypeId` = ?,`tgtid` = ?,`tgttitle` = ?,`tgtemoji` = ?,`tgtgoal` = ?,`tgtpageOrders` = ?,`actid` = ?,`acttitle` = ?,`actemoji` = ?,`actemojiMale` = ?,`actdescription` = ?,`actlevel` = ?,`dif_id` = ?,`diftitle` = ?,`difdescription` = ?,`difamount` = ?,`difsuitable` = ?,`difdifficulty` = ? WHERE `id` = ?";
         }

         // This binding mirrors the insert adapter field for field. A change to one must be
         // repeated in the other at the same indexes.
         public void d(androidx.sqlite.db.SupportSQLiteStatement stmt, DorlaVikOverView value) {
            stmt.f(1, value.getId());
            if (value.getWeight() == null) {
               stmt.Y(2);
            } else {
               stmt.e(2, value.getWeight().floatValue());
            }

            if (value.getPregnancyStartDate() == null) {
               stmt.Y(3);
            } else {
               stmt.d(3, value.getPregnancyStartDate());
            }

            if (value.getBreastfeedingStartDate() == null) {
               stmt.Y(4);
            } else {
               stmt.d(4, value.getBreastfeedingStartDate());
            }

            // Booleans are stored as 1/0, or NULL when unset.
            Integer vegetarianValue;
            if (value.isVegetarian() == null) {
               vegetarianValue = null;
            } else {
               vegetarianValue = value.isVegetarian().booleanValue() ? 1 : 0;
            }

            if (vegetarianValue == null) {
               stmt.Y(5);
            } else {
               stmt.f(5, vegetarianValue.intValue());
            }

            String diseasesJson = (new Gson()).toJson(value.diseases);
            if (diseasesJson == null) {
               stmt.Y(6);
            } else {
               stmt.d(6, diseasesJson);
            }

            String hatedFoodsJson = (new Gson()).toJson(value.hatedFoods);
            if (hatedFoodsJson == null) {
               stmt.Y(7);
            } else {
               stmt.d(7, hatedFoodsJson);
            }

            if (value.getDorlaVikStartDay() == null) {
               stmt.Y(8);
            } else {
               stmt.f(8, value.getDorlaVikStartDay().intValue());
            }

            Integer personalValue;
            if (value.getPersonal() == null) {
               personalValue = null;
            } else {
               personalValue = value.getPersonal().booleanValue() ? 1 : 0;
            }

            if (personalValue == null) {
               stmt.Y(9);
            } else {
               stmt.f(9, personalValue.intValue());
            }

            if (value.getDietTypeTitle() == null) {
               stmt.Y(10);
            } else {
               stmt.d(10, value.getDietTypeTitle());
            }

            if (value.getDietTypeId() == null) {
               stmt.Y(11);
            } else {
               stmt.d(11, value.getDietTypeId());
            }

            TargetEntity tgtEntity = value.getTargetEntity();
            if (tgtEntity == null) {
               stmt.Y(12);
               stmt.Y(13);
               stmt.Y(14);
               stmt.Y(15);
               stmt.Y(16);
            } else {
               stmt.f(12, tgtEntity.getId());
               if (tgtEntity.getTitle() == null) {
                  stmt.Y(13);
               } else {
                  stmt.d(13, tgtEntity.getTitle());
               }

               if (tgtEntity.getEmoji() == null) {
                  stmt.Y(14);
               } else {
                  stmt.d(14, tgtEntity.getEmoji());
               }

               if (tgtEntity.getGoal() == null) {
                  stmt.Y(15);
               } else {
                  stmt.d(15, tgtEntity.getGoal());
               }

               String _tmpPageOrders = JsonUtilsKt.toJson2(tgtEntity.getPageOrders());
               if (_tmpPageOrders == null) {
                  stmt.Y(16);
               } else {
                  stmt.d(16, _tmpPageOrders);
               }
            }

            ActivityLevelViewModel actEntity = value.getActivityLevel();
            if (actEntity == null) {
               stmt.Y(17);
               stmt.Y(18);
               stmt.Y(19);
               stmt.Y(20);
               stmt.Y(21);
               stmt.Y(22);
            } else {
               stmt.f(17, actEntity.getId());
               if (actEntity.getTitle() == null) {
                  stmt.Y(18);
               } else {
                  stmt.d(18, actEntity.getTitle());
               }

               if (actEntity.getEmoji() == null) {
                  stmt.Y(19);
               } else {
                  stmt.d(19, actEntity.getEmoji());
               }

               if (actEntity.getEmojiMale() == null) {
                  stmt.Y(20);
               } else {
                  stmt.d(20, actEntity.getEmojiMale());
               }

               if (actEntity.getDescription() == null) {
                  stmt.Y(21);
               } else {
                  stmt.d(21, actEntity.getDescription());
               }

               if (actEntity.getLevel() == null) {
                  stmt.Y(22);
               } else {
                  stmt.d(22, actEntity.getLevel());
               }
            }

            Difficulty difficultEntity = value.getDifficulty();
            if (difficultEntity == null) {
               stmt.Y(23);
               stmt.Y(24);
               stmt.Y(25);
               stmt.Y(26);
               stmt.Y(27);
               stmt.Y(28);
            } else {
               if (difficultEntity.get_id() == null) {
                  stmt.Y(23);
               } else {
                  stmt.d(23, difficultEntity.get_id());
               }

               if (difficultEntity.getTitle() == null) {
                  stmt.Y(24);
               } else {
                  stmt.d(24, difficultEntity.getTitle());
               }

               if (difficultEntity.getDescription() == null) {
                  stmt.Y(25);
               } else {
                  stmt.d(25, difficultEntity.getDescription());
               }

               stmt.f(26, difficultEntity.getAmount());
               stmt.f(27, (long)(difficultEntity.getSuitable() ? 1 : 0));
               if (difficultEntity.getDifficulty() == null) {
                  stmt.Y(28);
               } else {
                  stmt.d(28, difficultEntity.getDifficulty());
               }
            }

            // This comes from the same getId() as index 1, so SET id leaves the row's key
            // unchanged.
            stmt.f(29, value.getId());
         }
      };
      new AtomicBoolean(false);
   }

   /**
    * The write happens in InsertOverviewTask.call(), not in this method.
    */
   @Override // app.diet.dao.DorlaVikOverViewDao
   public io.reactivex.Maybe insert(DorlaVikOverView overView) {
      InsertOverviewTask overviewTask = new InsertOverviewTask(this, overView);
      return io.reactivex.Maybe.fromCallable(overviewTask);
   }

   /**
    * Update and delete tasks return null and are wrapped in io.reactivex.internal.operators.completable.CompletableFromCallable, while inserts use io.reactivex.internal.operators.maybe.MaybeFromCallable.
    */
   @Override // app.diet.dao.DorlaVikOverViewDao
   public io.reactivex.Completable update(DorlaVikOverView overView) {
      UpdateOverviewTask overviewTask = new UpdateOverviewTask(this, overView);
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
}
