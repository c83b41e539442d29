/*
 * Handles actions from the active diet screen, switching on the callType it was built with and
 * casting the response to match. Case 0 opens a sheet to change a meal's package. Case 1 flips a
 * meal between pending and consumed and saves it through the food-log use case. Case 2 asks for
 * confirmation through CustomDialog, cases 3 and 4 launch ShopActivity and ElviTiaActivity through
 * the owner's result launchers, 5 shows a meal's food facts, and any other value opens a recipe's
 * detail page. All the state it reads belongs to the owner fragment and its view model.
 */
package torlaLin

import app.diet.util.AnalyticsTracker
import android.content.Intent
import app.changepackage.callbacks.ChangePackageBottomSheet
import app.dialog.CustomDialog
import app.changepackage.callbacks.NoOpAction
import io.reactivex.functions.Consumer
import app.food.navigation.MealFoodFactsSheet
import app.foodlog3.AddFoodLogsUseCase
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.shop.viewNew.ShopActivity

class ActiveDietObserver(
    private val owner: ActiveDietFragment,
    private val callType: Int
) : Consumer<Any> {

    override fun accept(response: Any?) {
        when (callType) {
            0 -> {
                // The response must be a Pair of a food id and a meal, and the food id is handed
                // to the sheet along with the meal's type and id.
                val (foodId, dietMealModel) = response as Pair<String, DietMealModel>
                // If no diet id or day is loaded yet, the sheet cannot be built, so the action is
                // dropped without notice.
                val dietId = owner.viewModel.dietData.value?.id ?: return
                val day = owner.viewModel.dietDay.value?.day ?: return
                val sheet = ChangePackageBottomSheet(
                    dietId,
                    day,
                    dietMealModel.meal,
                    dietMealModel.id,
                    foodId
                )
                sheet.show(owner.childFragmentManager, sheet.tag)
            }

            1 -> {
                val meal = response as DietMealModel
                // getInstance may return null, and then the event is simply not logged.
                val analyticsTracker: AnalyticsTracker? = AnalyticsTracker.getInstance(App.context)
                analyticsTracker?.logEvent("diary_package_added")
                owner.loadingDialog?.show()
                // The meal is passed to the view model's click listener by putting it in the tag
                // of a new throwaway View, so the listener has to read it from view.tag.
                owner.viewModel.onMealClickListener.onClick(android.view.View(owner.requireContext()).apply { tag = meal })
                // The status is flipped before saving: "pending" becomes "consumed" and any other
                // value becomes "pending".
                meal.status = if (meal.status == "pending") {
                    "consumed"
                } else {
                    "pending"
                }
                // Params carries the navigator date, meal.meal in a one-item list, the meal's
                // foods, the id from preferences with "-1" as fallback, and the meal id. The !! on
                // the date and on the foods throws if either is null.
                owner.viewModel.addFoodLogsRemoteAndLocalUseCase.run {
                    execute(
                        ReplaceMealAction(
                            owner.viewModel,
                            meal
                        ), ToggleMealSuccessCallback(
                            owner.viewModel,
                            meal
                        ), NoOpAction, AddFoodLogsUseCase.Params(
                            owner.viewModel._navigatorDateTime.value!!,
                            mutableListOf(meal.meal),
                            meal.foods?.toMutableList()!!,
                            owner.viewModel.bentoMainPreferences.prefs.getString(
                                "id",
                                "-1"
                            )!!,
                            meal.id
                        )
                    )
                }
            }

            2 -> {
                val meal = response as DietMealModel
                // Showing the dialog changes nothing by itself. MealDeleteCallback decides what
                // follows from the user's answer, and the title is empty.
                CustomDialog(owner.requireActivity(),
                    MealDeleteCallback(owner, meal),
                    "",
                    "آیا از خوردن این پکیج صرف\u200cنظر کردید؟",
                    "بله",
                    "خیر"

                ).show()
            }

            3 -> {

                // The null argument is the launch options. The result goes to whatever callback
                // dietChangeLauncher was registered with, and scenario "dietOverView" is passed
                // along for ShopActivity.
                owner.dietChangeLauncher.launch(
                    Intent(
                        owner.context,
                        ShopActivity::class.java
                    ).putExtra("scenario", "dietOverView"), null
                )
            }

            4 -> {
                // personalDiet is true when the diet type is personal or the diet has any fasting
                // value. elviTiaSelectedCount falls back to 0 when it is unset.
                owner.mealChangeLauncher.launch(
                    Intent(
                        owner.context,
                        ElviTiaActivity::class.java
                    )
                        .putExtra("dayId", owner.viewModel.dietDay.value?.id)
                        .putExtra("dateTime", owner.viewModel._navigatorDateTime.value)
                        .putExtra("hasDiet", true)
                        .putExtra("personalDiet", owner.viewModel.dietData.value?.type?.isPersonal == true || owner.viewModel.dietData.value?.fasting != null)
                        .putExtra("dietName", owner.viewModel.dietNameText.value)
                        .putExtra("elviTiaSelectedCount",owner.viewModel.elviTiaCount.value?:0)
                    , null
                )
            }

            5 ->{
                val meal = response as DietMealModel
                // If the meal has no foods, the sheet receives null.
                MealFoodFactsSheet(meal.foods?.toMutableList())
                    .let { it.show(owner.childFragmentManager, it.tag) }
            }

            else -> {
                // Only the food id from the Pair is used here.
                val foodId = (response as Pair<String, DietMealModel>).first
                owner.startActivity(
                    Intent(
                        owner.context,
                        RecipeDetailActivity::class.java
                    ).putExtra("id", foodId)
                )
            }
        }
    }
}
