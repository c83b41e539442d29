package app.database.foodfact;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertFoodFactsCallable implements Callable {
   public final FoodFactDaoImpl dao;
   public final FoodFactEntity[] foodFacts;

   public InsertFoodFactsCallable(FoodFactDaoImpl dao, FoodFactEntity[] foodFacts) {
      this.dao = dao;
      this.foodFacts = foodFacts;
   }

   @Override
   public List<Long> call() throws Exception {
      this.dao.database.a();
      List<Long> ids;
      this.dao.database.k();

      try {
         ids = this.dao.insertionAdapter.h(this.foodFacts);
         this.dao.database.p();
      } finally {
         this.dao.database.l();
      }

      return ids;
   }
}
