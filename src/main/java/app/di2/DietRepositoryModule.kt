/*
 * Creates a DietRepositoryImpl from a DietApi and nine local data-access objects and returns it as
 * a DietRemoteService. The static factory null-checks the RepositoryModule first. It then passes
 * the remaining ten arguments through unchanged in declaration order, building a new
 * implementation on each call.
 */
package app.di2

import app.meal.db.CategoryListApi
import app.meal.db.FavoriteApi
import app.meal.db.RecipeCategoryApi
import app.meal.db.RecipeDetailApi
import app.meal.db.RecipeItemApi
import app.meal.db.RecipeListApi
import app.meal.db.RecipeLookupApi
import app.meal.db.RecipePageApi
import app.meal.db.RecipeSearchApi
import app.meal.db.SubCategoryApi
import app.diet.mapper.DietRemoteService
import app.diet.mapper.DietRepositoryImpl
import ir.norrenix.diet.plan.data.remote.api.DietApi
import java.util.Objects
import app.food.navigation.InstanceProvider

class DietRepositoryModule : InstanceProvider<Any> {

    // Always throws; instances come from the static method below.
    override fun get(): Any {
        throw NullPointerException()
    }

    companion object {
        /**
         * The declared return type is DietRemoteService, so callers see only that type's members
         * even though a DietRepositoryImpl is built. recentlyPackageDao is a RecipePageApi and
         * recentlyPackageMealItemDao is a RecipeListApi, so match them by type when changing the
         * call below.
         */
        @JvmStatic
        fun provideDietRepository(
            module: RepositoryModule,
            dietApi: DietApi,
            dietDao: RecipeCategoryApi,
            dietDayDao: RecipeLookupApi,
            dietMealDao: RecipeSearchApi,
            dietMealLogDao: SubCategoryApi,
            fastingDao: RecipeItemApi,
            dietMealRatioDao: RecipeDetailApi,
            dietFoodMealDao: FavoriteApi,
            recentlyPackageDao: RecipePageApi,
            recentlyPackageMealItemDao: RecipeListApi
        ): DietRemoteService {
            Objects.requireNonNull(module)
            return DietRepositoryImpl(
                dietApi,
                dietDao,
                dietDayDao,
                dietMealDao,
                dietMealLogDao,
                fastingDao,
                dietMealRatioDao,
                dietFoodMealDao,
                recentlyPackageDao,
                recentlyPackageMealItemDao
            )
        }
    }
}
