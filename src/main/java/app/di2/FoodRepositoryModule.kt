/*
 * Wires a FoodRepositoryImpl from the remote FoodApi plus five local DAOs and returns it as a
 * FoodDataSource. The static factory null-checks the RepositoryModule, then forwards the six other
 * arguments in their declared order.
 */
package app.di2

import app.database.dao.FoodRepository
import app.database.dao.GarriFenDao
import app.database.foodfact.FoodFactEntityDao
import food.repository.FoodDataSource
import food.repository.FoodRepositoryImpl
import app.data.unit.UnitDao
import app.data.foodunitratio.FoodUnitRatioRepository
import ir.norrenix.diet.foodAndLog.food.data.remote.api.FoodApi
import java.util.Objects
import app.food.navigation.InstanceProvider

class FoodRepositoryModule : InstanceProvider<Any> {

    // Always throws; instances come from the static method below.
    override fun get(): Any {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideFoodRepository(
            module: RepositoryModule,
            foodDao: FoodRepository,
            foodApi: FoodApi,
            dietFoodFactDao: FoodFactEntityDao,
            dietJalroLorDao: FoodUnitRatioRepository,
            dietFoodUnitDao: UnitDao,
            recentlyFoodDao: GarriFenDao
        ): FoodDataSource {
            // A null module throws NullPointerException here, so the FoodRepositoryImpl
            // constructor is never reached.
            Objects.requireNonNull(module)
            return FoodRepositoryImpl(
                foodDao,
                foodApi,
                dietFoodFactDao,
                dietJalroLorDao,
                dietFoodUnitDao,
                recentlyFoodDao
            )
        }
    }
}
