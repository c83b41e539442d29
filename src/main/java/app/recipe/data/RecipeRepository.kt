/*
 * Declares the recipe data operations as suspend functions: bookmarks, search, categories and
 * subcategories, kitchen suggestions, details and paged subcategory listings, each returning a
 * non-null response model.
 */
package app.recipe.data

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.recipe.data.remote.models.ResponseAllCategories
import ir.norrenix.diet.recipe.data.remote.models.ResponseKitchenRecipeSuggestion
import ir.norrenix.diet.recipe.data.remote.models.ResponseRecipeCategorySubCategories
import ir.norrenix.diet.recipe.data.remote.models.ResponseSubCategoryRecipe
import ir.norrenix.diet.recipe.data.remote.models.bookmark.ResponseGetBookmarks
import ir.norrenix.diet.recipe.data.remote.models.detail.ResponseRecipeDetail
import recipe.SearchRecipeUseCase

interface RecipeRepository {
    /**
     * Returns the generic BaseResponse rather than a bookmark-specific model.
     */
    suspend fun bookmarkRecipe(recipeId:String): BaseResponse

    suspend fun getBookmarks(): ResponseGetBookmarks

    /**
     * Takes the search text, page and limit from the use case's params object.
     */
    suspend fun searchRecipes(params: SearchRecipeUseCase.SearchRecipeParams): ResponseSubCategoryRecipe

    suspend fun getAllCategories(): ResponseAllCategories

    /**
     * The only method here whose id may be null.
     */
    suspend fun getCategorySubCategories(categoryId: String?): ResponseRecipeCategorySubCategories

    suspend fun getKitchenRecipeSuggestion(): ResponseKitchenRecipeSuggestion

    suspend fun getRecipeDetail(recipeId: String): ResponseRecipeDetail

    suspend fun getSubCategoryRecipe(
        categoryId: String,
        subCategoryId: String,
        page: Int
    ): ResponseSubCategoryRecipe
}
