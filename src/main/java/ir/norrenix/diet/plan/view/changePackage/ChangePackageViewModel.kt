/*
 * Replaces a meal's package through a chain of use-case calls, where each step continues from one
 * of its callbacks. saveFoodData hands the package's food ids to the food store and then goes on
 * to deleteOldMealFood with the meal id. That step leads to saveMealFood, which writes the
 * response's meal foods, and then addToRecent or updateRecent records the package. Several
 * callbacks set loading to false, which ends the chain at that step.
 */
package ir.norrenix.diet.plan.view.changePackage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.changepackage.callbacks.ShowLoadingAction
import app.diet.mealpackage.ReplacementPackageMealUseCase
import app.food.usecase.SaveFoodsUseCase
import app.recent.packages.RecentlyPackageEntity
import diet.recent.AddRecentMealUseCase
import diet.recent.InsertRecentMealUseCase
import diet.usecase.GetDietByIdUseCase
import diet.usecase.SaveDietFoodMealsUseCase
import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.network.models.diet.searchMeal.replacePackage.ResponseReplacePackage

class ChangePackageViewModel(
    val replacementPackageUseCase: ReplacementPackageMealUseCase,
    private val addFoodLocalUseCase: SaveFoodsUseCase,
    private val deleteDietFoodMealsUseCase: GetDietByIdUseCase,
    private val saveDietFoodMealsUseCase: SaveDietFoodMealsUseCase,
    private val addRecentlyPackageUseCase: AddRecentMealUseCase,
    private val updateRecentlyPackageUseCase: InsertRecentMealUseCase
) : ViewModel() {
    var loading = MutableLiveData<Boolean>()
    var success = MutableLiveData<Boolean>()
    var message = MutableLiveData<String>()
    var dismissed = MutableLiveData<Boolean>()

    /**
     * Starts as false, unlike the other LiveData fields here, which hold no value until they are
     * set.
     */
    var changeEnabled = MutableLiveData<Boolean>(false)

    fun addToRecent(pkg: Package, dietId: String, date: String) {
        // Passes ShowLoadingAction(this) and a Params of diet id, date and package; its other
        // three callbacks do nothing.
        addRecentlyPackageUseCase.execute(
            {},
            {},
            {},
            ShowLoadingAction(this),
            AddRecentMealUseCase.Params(dietId, date, pkg)
        )
    }

    // Removes the meal's stored foods before the replacement foods are saved
    fun deleteOldMealFood(
        response: ResponseReplacePackage,
        pkg: Package,
        dietId: String,
        date: String
    ) {
        // The second callback goes on to saveMealFood with the same arguments, while the first
        // only clears loading.
        deleteDietFoodMealsUseCase.execute(
            { loading.value = false },
            { saveMealFood(response, pkg, dietId, date) },
            {},
            response.meal.id
        )
    }

    // Stores the package's foods locally, then continues with the meal replacement
    fun saveFoodData(
        pkg: Package,
        response: ResponseReplacePackage,
        dietId: String,
        date: String
    ) {
        // Collects one id per package food, keeping any duplicates, into the mutable list that the
        // use case takes.
        val foodIds = pkg.foods.map { it.foodId }.toMutableList()
        // The first and third callbacks both lead to deleteOldMealFood, so the chain goes on from
        // either of them; the second stops it by clearing loading.
        addFoodLocalUseCase.execute(
            { deleteOldMealFood(response, pkg, dietId, date) },
            { loading.value = false },
            { deleteOldMealFood(response, pkg, dietId, date) },
            {},
            foodIds
        )
    }

    fun saveMealFood(
        response: ResponseReplacePackage,
        pkg: Package,
        dietId: String,
        date: String
    ) {
        // Stamps each food with response.meal.id before saving, so every saved food carries the
        // replaced meal's id.
        for (food in response.meal.foods) {
            food.mealId = response.meal.id
        }
        // The first callback adds the package to recents and the third updates its recent entry;
        // the second clears loading.
        saveDietFoodMealsUseCase.execute(
            { addToRecent(pkg, dietId, date) },
            { loading.value = false },
            { updateRecent(pkg, dietId, date) },
            {},
            response.meal.foods.toMutableList()
        )
    }

    fun updateRecent(pkg: Package, dietId: String, date: String) {
        // The entity is stamped with System.currentTimeMillis(), so each call records the time at
        // which it runs.
        val entity = RecentlyPackageEntity(pkg.id, dietId, pkg.meal, date, System.currentTimeMillis())
        updateRecentlyPackageUseCase.execute(
            {},
            {},
            ShowLoadingAction(this),
            entity
        )
    }
}
