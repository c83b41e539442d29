package app.database.foodfact;

import java.util.concurrent.Callable;

public class InsertFoodFactCallable implements Callable {
   public final FoodFactDaoImpl dao;
   public final FoodFactEntity foodFact;

   public InsertFoodFactCallable(FoodFactDaoImpl dao, FoodFactEntity foodFact) {
      this.dao = dao;
      this.foodFact = foodFact;
   }

   @Override
   public Long call() throws Exception {
      this.dao.database.a();
      this.dao.database.k();
      long id;
      try {
         id = this.dao.insertionAdapter.f(this.foodFact);
         this.dao.database.p();
      } finally {
         this.dao.database.l();
      }

      return id;
   }
}
