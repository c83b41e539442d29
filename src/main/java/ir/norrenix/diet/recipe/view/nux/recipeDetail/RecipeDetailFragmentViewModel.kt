/*
 * Backs a recipe detail screen: it fetches one recipe by recipeId, publishes its parts through
 * LiveData, scales ingredient amounts to a chosen serving count and turns the recipe food's
 * nutrition facts into display rows with a unit caption. loadRecipeDetail is the entry point. Its
 * success callback stores the response in recipeDetail and then calls updateIngredients and
 * calculateLorleTra, which both read that stored response, so a completed load must come first.
 * The serving buttons rerun updateIngredients from the stored amounts. The bookmark methods flip
 * bookmarked and likes at once and flip them back if the request fails.
 */
package ir.norrenix.diet.recipe.view.nux.recipeDetail

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import home.kitchenshopping.ErrorPoster
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import ir.norrenix.diet.recipe.data.remote.models.CategoryNux
import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient
import ir.norrenix.diet.recipe.data.remote.models.detail.IngredientFoodUnit
import ir.norrenix.diet.recipe.data.remote.models.detail.Instruction
import ir.norrenix.diet.recipe.data.remote.models.detail.ResponseRecipeDetail
import kotlinx.coroutines.launch
import app.ui.listeners.DispatchingClickListener
import app.prefs.UserPreferences
import recipe.CalcRecipeFoodFactsUseCase
import recipe.CalcRecipeIngredientUseCase
import recipe.GetRecipeByIdUseCase
import recipe.RecipeDetailUseCase
import recipe.RecipeFoodUtils
import recipe.UnitRatioUtils
import app.diet.util.DateUtils

/**
 * Keeps all screen state in public MutableLiveData that the view binds to. recipeId,
 * foodPrimaryUnit and customServingCount are inputs that the methods below read back with !! or
 * compare against, so they should hold values before those methods run.
 */
class RecipeDetailFragmentViewModel(
    bentoMainPreferences: UserPreferences,
    useCaseGetRecipeDetail: RecipeDetailUseCase,
    useCaseCalcRecipeFoodFacts: CalcRecipeFoodFactsUseCase,
    useCaseCalcRecipeIngredient: CalcRecipeIngredientUseCase,
    useCaseBookmarkRecipe: GetRecipeByIdUseCase
) :
    ViewModel() {
    /**
     * getRecipeDetailUseCase and bookmarkUseCase are called through launch with block, onError and
     * onComplete callbacks and a string id as params.
     */
    private val getRecipeDetailUseCase: RecipeDetailUseCase = useCaseGetRecipeDetail
    private val calcFoodFactsUseCase: CalcRecipeFoodFactsUseCase = useCaseCalcRecipeFoodFacts
    private val calcIngredientUseCase: CalcRecipeIngredientUseCase = useCaseCalcRecipeIngredient
    private val bookmarkUseCase: GetRecipeByIdUseCase = useCaseBookmarkRecipe

    /**
     * Stays null until the load succeeds. A non-null value makes loadRecipeDetail skip the fetch.
     * Its recipeFood.amount is overwritten to 100f right after it is stored.
     */
    var recipeDetail: MutableLiveData<ResponseRecipeDetail> = MutableLiveData()
    var category: MutableLiveData<CategoryNux> = MutableLiveData()
    var instructions: MutableLiveData<List<Instruction>> = MutableLiveData()
    /**
     * Rows from calculateLorleTra, each rounded, in a fixed nutrient order, with negative amounts
     * already removed.
     */
    var lorleTra = MutableLiveData<List<AverageFactModel>>()
    var ingredients: MutableLiveData<List<Ingredient>> = MutableLiveData()

    /**
     * Set true when a fetch starts and set false both in the success block and in onComplete.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Filled by the load. toggleBookmark adds or subtracts one through !!, so it needs this value
     * to be set first.
     */
    var likes: MutableLiveData<Int> = MutableLiveData()
    var kitchenPercent: MutableLiveData<Int> = MutableLiveData()
    /**
     * Starts at false so that a toggle always has a value to negate. The load replaces it with the
     * server's bookmark flag.
     */
    var bookmarked: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * Written only by calcFoodFactUnit, which runs at the end of every calculateLorleTra call.
     */
    var foodFactUnitText: MutableLiveData<String> = MutableLiveData()
    /**
     * Must be set before loadRecipeDetail or toggleBookmark runs, since both read it with !! as
     * the request parameter.
     */
    var recipeId = MutableLiveData<String>()
    /**
     * This initial id is the same one calcFoodFactUnit and calculateLorleTra treat as the
     * default amount, so facts start unconverted.
     */
    var foodPrimaryUnit = MutableLiveData<String>("5e1c595d883a966e03fb4530")

    var recipeName = MutableLiveData<String>()
    var imagePath = MutableLiveData<String?>()
    /**
     * The serving count that ingredients are scaled to. 2 is only a start value: a successful load
     * replaces it with the recipe's own serving, and decreaseServing never lets it drop below 1.
     */
    var customServingCount = MutableLiveData(2)
    /**
     * Filled by ErrorPoster when the detail request fails. Bookmark failures go to
     * bookmarkErrorMessage instead.
     */
    var errorMessage = MutableLiveData<String>()
    var bookmarkErrorMessage = MutableLiveData<String>()
    /**
     * Written only in the bookmark success callback, so it holds the last bookmark state the
     * request accepted.
     */
    var bookmarkSnapshot = MutableLiveData<Boolean>()
    /**
     * Reset to false at the start of each fetch and set true in onError, so a retry clears an
     * earlier failure.
     */
    var detailError = MutableLiveData(false)

    /**
     * These five flags start false and are switched on together only at the end of a successful
     * load. A failed load leaves them unchanged.
     */
    var contentVisible = MutableLiveData(false)
    var buttonsEnabled = MutableLiveData(false)
    var servingControlsEnabled = MutableLiveData(false)
    var ingredientsEnabled = MutableLiveData(false)
    var factsEnabled = MutableLiveData(false)

    var selectedTab = MutableLiveData(0)

    // Which list the detail page shows; RecipeDetail2Fragment.setAdapter sets them per tab.
    var showIngredientsOrInstructions = MutableLiveData(true)
    var showIngredients = MutableLiveData(true)
    var showInstructions = MutableLiveData(false)
    var showFoodFacts = MutableLiveData(false)
    val bookmarkClickListener: View.OnClickListener = DispatchingClickListener(this)
    /**
     * After a failed load recipeDetail is still null, so this retry performs a full fetch again.
     */
    val retryClickListener = View.OnClickListener { loadRecipeDetail() }
    val cardColor = MutableLiveData(false)

    /**
     * Builds the caption shown with the fact rows from recipeFood.amount and the unit ratio whose
     * unitId.id equals foodPrimaryUnit. It reads recipeDetail with !!, so it only runs after a
     * load; calculateLorleTra calls it last.
     */
    private fun calcFoodFactUnit() {
        val selectedFoodUnitRatio =
            recipeDetail.value?.recipeDetail?.recipeFood?.foodUnitRatioArray?.find {
                it.unitId.id == foodPrimaryUnit.value
            }
        // Any one of three cases picks the plain caption: no ratio entry matches, the unit id is
        // empty, or the unit id equals the initial value of foodPrimaryUnit. With the initial
        // unit, the plain caption is what appears.
        val primaryUnitNotExist = selectedFoodUnitRatio == null
        val primaryUnitIsDefault = foodPrimaryUnit.value == ""
        val primaryUnitIsGram = foodPrimaryUnit.value == "5e1c595d883a966e03fb4530"
        // The same three-way test is repeated in calculateLorleTra, so a change here must be
        // mirrored there or the caption and the numbers will disagree.
        val showDefaultAmount = primaryUnitNotExist || primaryUnitIsDefault || primaryUnitIsGram
        foodFactUnitText.value =
            if (showDefaultAmount) {
                // Plain caption: the formatted recipeFood.amount between two fixed text pieces.
                // After a load the amount is 100, so it shows 100.
                buildString {
                    append("در هر ")
                    append(
                        DateUtils.formatNumber(
                            recipeDetail.value!!.recipeDetail.recipeFood.amount!!.toDouble()
                        )
                    )
                    append(" گرم")
                }
            } else
                buildString {

                    // Unit caption: the amount, the matched unit's name, then the amount times the
                    // unit ratio in parentheses.
                    append(
                        "در هر "
                    )
                    append(
                        DateUtils.formatNumber(recipeDetail.value!!.recipeDetail.recipeFood.amount!!.toDouble())
                    )
                    append(" ")
                    append(
                        selectedFoodUnitRatio?.unitId?.name
                    )
                    // Worked number: the amount is 100 after loading, and with a ratio of 2.5 the
                    // parenthesised value is 250. The !! on ratio holds because this branch only
                    // runs when selectedFoodUnitRatio was found.
                    append(
                        " (" +
                                (recipeDetail.value!!.recipeDetail.recipeFood.amount!! * selectedFoodUnitRatio?.ratio!!).let { amount ->
                                    DateUtils.formatNumber(amount.toDouble())
                                } +
                                " گرم" + ")"
                    )
                }
    }

    /**
     * Updates optimistically: bookmarked and likes change before the request, so the UI reacts at
     * once. Example: false with 10 likes becomes true with 11.
     */
    fun toggleBookmark() {
        viewModelScope.launch {
            bookmarked.value = bookmarked.value!!.not()
            // Reads the new bookmarked value, so likes moves up when bookmarking and down when
            // unbookmarking.
            likes.value = if (bookmarked.value!!) likes.value!! + 1 else likes.value!! - 1
            // On success only the snapshot is recorded. On error the same negation and like
            // adjustment run again, which restores the earlier pair (true with 11 returns to false
            // with 10), and the message is posted to bookmarkErrorMessage. The same use case call
            // serves both directions.
            bookmarkUseCase.launch(
                block = {
                    bookmarkSnapshot.value = bookmarked.value
                },
                onError = {
                    bookmarked.value = bookmarked.value!!.not()
                    likes.value = if (bookmarked.value!!) likes.value!! + 1 else likes.value!! - 1
                    ErrorPoster.postErrorMessage(it, bookmarkErrorMessage)
                },
                onComplete = {
                },
                params = recipeId.value!!
            )
        }
    }

    /**
     * Toggles only when not already bookmarked. A null value also counts as not bookmarked, so the
     * toggle runs and reaches bookmarked.value!! inside toggleBookmark.
     */
    fun addBookmark() {
        if (bookmarked.value != true) toggleBookmark()
    }

    /**
     * Toggles only when currently true, so calling it twice sends one request.
     */
    fun removeBookmark() {
        if (bookmarked.value == true) toggleBookmark()
    }

    /**
     * Scales each nutrient value of the recipe food, divided by 100, by an amount that depends on
     * the chosen unit, then publishes the rounded rows and refreshes the caption. It needs
     * recipeDetail and foodPrimaryUnit set.
     */
    fun calculateLorleTra() {
        val effectiveUnitId = foodPrimaryUnit.value!!
        val recipeFood = recipeDetail.value!!.recipeDetail.recipeFood

        val selectedFoodUnitRatio =
            recipeFood.foodUnitRatioArray.find { it.unitId.id == effectiveUnitId }
        val primaryUnitNotExist = selectedFoodUnitRatio == null
        val primaryUnitIsDefault = effectiveUnitId == ""
        val primaryUnitIsGram = effectiveUnitId == "5e1c595d883a966e03fb4530"
        // Chooses between the plain amount and the unit-scaled amount by the same test
        // calcFoodFactUnit uses, so numbers and caption follow the same unit.
        val showDefaultAmount = primaryUnitNotExist || primaryUnitIsDefault || primaryUnitIsGram

        // only evaluated when at least one fact has a value to scale
        val factMultiplier by lazy { RecipeFoodUtils.getFoodAmount(recipeFood) }
        // The !! on selectedFoodUnitRatio is reached only when showDefaultAmount is false, which
        // requires a matching ratio. Example with the plain amount: protein 20 with factMultiplier
        // 150 gives 20 / 100 × 150 = 30.
        val adjustedFactAmount by lazy {
            if (showDefaultAmount) factMultiplier else UnitRatioUtils.scaleByRatio(
                selectedFoodUnitRatio!!, factMultiplier
            )
        }

        // Taken from the shared response object, which the load has already changed by setting
        // recipeFood.amount to 100f.
        val foodFact = recipeFood.foodFact

        // values not above -1 are kept as they are instead of being scaled
        val lorleTra =
            FoodFact(
                calciumAmount = if (foodFact.calciumAmount > -1) foodFact.calciumAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.calciumAmount,
                calorieAmount = if (foodFact.calorieAmount > -1) foodFact.calorieAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.calorieAmount,
                carbohydrateAmount = if (foodFact.carbohydrateAmount > -1) foodFact.carbohydrateAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.carbohydrateAmount,
                cholesterolAmount = if (foodFact.cholesterolAmount > -1) foodFact.cholesterolAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.cholesterolAmount,
                createdAt = "",
                fatAmount = if (foodFact.fatAmount > -1) foodFact.fatAmount.div(100f)
                    .times(adjustedFactAmount) else foodFact.fatAmount,
                fiberAmount = if (foodFact.fiberAmount > -1) foodFact.fiberAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.fiberAmount,
                id = foodFact.id,
                ironAmount = if (foodFact.ironAmount > -1) foodFact.ironAmount.div(
                    100f
                ).times(if (showDefaultAmount) factMultiplier
                else recipeFood.amount!! * selectedFoodUnitRatio!!.ratio) else foodFact.ironAmount,
                magnesiumAmount = if (foodFact.magnesiumAmount > -1) foodFact.magnesiumAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.magnesiumAmount,
                monounsaturatedFatAmount = if (foodFact.monounsaturatedFatAmount > -1) foodFact.monounsaturatedFatAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.monounsaturatedFatAmount,
                phosphorAmount = if (foodFact.phosphorAmount > -1) foodFact.phosphorAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.phosphorAmount,
                polyunsaturatedFatAmount = if (foodFact.polyunsaturatedFatAmount > -1) foodFact.polyunsaturatedFatAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.polyunsaturatedFatAmount,
                potassiumAmount = if (foodFact.potassiumAmount > -1) foodFact.potassiumAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.potassiumAmount,
                proteinAmount = if (foodFact.proteinAmount > -1) foodFact.proteinAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.proteinAmount,
                saturatedFatAmount = if (foodFact.saturatedFatAmount > -1) foodFact.saturatedFatAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.saturatedFatAmount,
                sodiumAmount = if (foodFact.sodiumAmount > -1) foodFact.sodiumAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.sodiumAmount,
                sugarAmount = if (foodFact.sugarAmount > -1) foodFact.sugarAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.sugarAmount,
                transFatAmount = if (foodFact.transFatAmount > -1) foodFact.transFatAmount.div(
                    100f
                ).times(adjustedFactAmount) else foodFact.transFatAmount,
                updatedAt = "",
                foodId = "",

                )

        // The order of the adds below sets the on-screen row order. Each row takes its label and
        // unit from DateUtils by field name, and its amount is passed through DateUtils.roundTo
        // with 1.
        val list = mutableListOf<AverageFactModel>()

        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("calorieAmount"),
                DateUtils.getFactUnit("calorieAmount"),
                amount =
                lorleTra.calorieAmount.let { DateUtils.roundTo(it, 1) }
            )
        )

        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("proteinAmount"),
                DateUtils.getFactUnit("proteinAmount"),
                amount =
                lorleTra.proteinAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("carbohydrateAmount"),
                DateUtils.getFactUnit("carbohydrateAmount"),
                amount =
                lorleTra.carbohydrateAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("fatAmount"),
                DateUtils.getFactUnit("fatAmount"),
                amount =
                lorleTra.fatAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("sugarAmount"),
                DateUtils.getFactUnit("sugarAmount"),
                amount =
                lorleTra.sugarAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("fiberAmount"),
                DateUtils.getFactUnit("fiberAmount"),
                amount =
                lorleTra.fiberAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("sodiumAmount"),
                DateUtils.getFactUnit("sodiumAmount"),
                amount =
                lorleTra.sodiumAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("potassiumAmount"),
                DateUtils.getFactUnit("potassiumAmount"),
                amount =
                lorleTra.potassiumAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("calciumAmount"),
                DateUtils.getFactUnit("calciumAmount"),
                amount =
                lorleTra.calciumAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("magnesiumAmount"),
                DateUtils.getFactUnit("magnesiumAmount"),
                amount =
                lorleTra.magnesiumAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("phosphorAmount"),
                DateUtils.getFactUnit("phosphorAmount"),
                amount =
                lorleTra.phosphorAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("ironAmount"),
                DateUtils.getFactUnit("ironAmount"),
                amount =
                lorleTra.ironAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("saturatedFatAmount"),
                DateUtils.getFactUnit("saturatedFatAmount"),
                amount =
                lorleTra.saturatedFatAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("monounsaturatedFatAmount"),
                DateUtils.getFactUnit("monounsaturatedFatAmount"),
                amount =
                lorleTra.monounsaturatedFatAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("polyunsaturatedFatAmount"),
                DateUtils.getFactUnit("polyunsaturatedFatAmount"),
                amount =
                lorleTra.polyunsaturatedFatAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("transFatAmount"),
                DateUtils.getFactUnit("transFatAmount"),
                amount =
                lorleTra.transFatAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        list.add(
            AverageFactModel(
                DateUtils.getFactLabel("cholesterolAmount"),
                DateUtils.getFactUnit("cholesterolAmount"),
                amount =
                lorleTra.cholesterolAmount.let { DateUtils.roundTo(it, 1) }

            )
        )
        // Keeps only rows with non-negative amounts. A fact stored as -1 is left unscaled above
        // and is dropped here, so it gets no row.
        val filteredList = list.filter { it.amount >= 0 }.toMutableList()

        // Published before the caption is rebuilt, so both come from the same recipeDetail and
        // foodPrimaryUnit values.
        this.lorleTra.value = filteredList

        calcFoodFactUnit()
    }

    /**
     * Rebuilds the ingredient list for customServingCount from the stored response amounts.
     * Because the source is never changed, repeated serving changes never compound earlier scaling
     * or rounding.
     */
    fun updateIngredients() {

        val targetServing = recipeDetail.value!!.recipeDetail.serving
        val desiredServing = customServingCount.value!!
        // Works on copies, so the amounts in recipeDetail stay as loaded.
        val tempList = recipeDetail.value!!.recipeDetail.ingredients.map { it.copy() }.toMutableList()
        val finalIngredients = ArrayList<Ingredient>()

        tempList.forEach { ingredient ->


            // ingredients without an amount are shown as "as much as needed"
            if (ingredient.amount <= 0f) {
                finalIngredients.add(
                    Ingredient(
                        amount = 0f,
                        ingredientFood = ingredient.ingredientFood,
                        ingredientFoodUnit = IngredientFoodUnit(
                            id = ingredient.ingredientFoodUnit.id,
                            name = "به مقدار لازم"
                        ),

                        id = ingredient.id,
                        kitchen = ingredient.kitchen
                    )
                )
            } else {
                // Per-serving amount times the desired servings. Example: 300 for 4 servings at 2
                // servings gives 150.
                val float = (ingredient.amount / targetServing) * desiredServing

                // A whole result such as 150.0 goes through its Int value, giving 150f. A
                // fractional result such as 200 / 3 × 2 ≈ 133.33 keeps its Float value.
                val newIngredient =
                    Ingredient(
                        amount = if(float.toDouble() > float.toInt() ) float.toString().toFloat() else float.toInt().toString().toFloat(),
                        ingredientFood = ingredient.ingredientFood,
                        ingredientFoodUnit = ingredient.ingredientFoodUnit,
                        id = ingredient.id,
                        kitchen = ingredient.kitchen
                    )

                finalIngredients.add(newIngredient)
            }

        }
        // Replaces the whole list, so observers redraw every row even when only the serving
        // changed.
        ingredients.value = finalIngredients


    }

    /**
     * Fetches only once per view model. Later calls just republish the image and name from the
     * stored response.
     */
    fun loadRecipeDetail() {
        // Without this check, a second call would refetch and also reset customServingCount,
        // discarding the user's serving choice.
        if (recipeDetail.value == null) {
            viewModelScope.launch {
                detailError.value = false
                loading.value = true
                // The success callback must assign recipeDetail before calling updateIngredients
                // and calculateLorleTra, because both read it with !!. It sets
                // customServingCount to the recipe's own serving, so the first ingredient list is
                // scaled 1:1. It also overwrites recipeFood.amount with 100f on the shared
                // response object, so every later fact and unit text uses 100 as the base amount.
                // kitchenPercent uses integer division and truncates: 1 kitchen ingredient out of
                // 3 gives 33. An empty ingredient list gives 0.
                getRecipeDetailUseCase.launch(
                    block = {
                        imagePath.value = it.recipeDetail.imagePath
                        category.value = it.category
                        recipeName.value = it.recipeDetail.recipeFood.name
                        recipeDetail.value = it
                        instructions.value = it.recipeDetail.instructions
                        customServingCount.value = it.recipeDetail.serving
                        recipeDetail.value!!.recipeDetail.recipeFood.amount = 100f
                        bookmarked.value = it.recipeDetail.bookmark!!
                        likes.value = it.recipeDetail.likes!!
                        kitchenPercent.value = if (it.recipeDetail.ingredients.isEmpty()) 0 else
                            it.recipeDetail.ingredients.filter { it.kitchen == true }.size * 100 /
                                    it.recipeDetail.ingredients.size
                        updateIngredients()
                        calculateLorleTra()
                        loading.value = false
                        ingredientsEnabled.value = true
                        servingControlsEnabled.value = true
                        contentVisible.value = true
                        buttonsEnabled.value = true
                        factsEnabled.value = true
                    },
                    onError = {
                        ErrorPoster.postErrorMessage(it, errorMessage)
                        detailError.value = true
                    },
                    onComplete = {
                        loading.value = false
                    },
                    params = recipeId.value!!,
                )


            }
        } else {
            // Reapplies image and name from the stored response without touching servings, facts
            // or bookmark state.
            imagePath.value = recipeDetail.value?.recipeDetail?.imagePath
            recipeName.value = recipeDetail.value?.recipeDetail?.recipeFood?.name
        }
    }


    /**
     * The lower bound keeps at least one serving. At 1 nothing happens and the ingredients are not
     * recomputed.
     */
    fun decreaseServing() {
        if (customServingCount.value!! > 1) {
            customServingCount.value = customServingCount.value?.minus(1)
            updateIngredients()

        }
    }

    /**
     * Has no upper bound. Each press rescales all ingredients from the stored amounts through
     * updateIngredients.
     */
    fun increaseServing() {
        customServingCount.value = customServingCount.value?.plus(1)
        updateIngredients()
    }

}
