/*
 * Implements RecipeRepository by forwarding each call to RecipeApi unchanged and asserting the
 * result non-null, so a null from the api throws NullPointerException in the calling coroutine
 * instead of being returned.
 */
package app.recipe.data

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.recipe.data.remote.api.RecipeApi
import ir.norrenix.diet.recipe.data.remote.models.ResponseAllCategories
import ir.norrenix.diet.recipe.data.remote.models.ResponseKitchenRecipeSuggestion
import ir.norrenix.diet.recipe.data.remote.models.ResponseRecipeCategorySubCategories
import ir.norrenix.diet.recipe.data.remote.models.ResponseSubCategoryRecipe
import ir.norrenix.diet.recipe.data.remote.models.bookmark.ResponseGetBookmarks
import ir.norrenix.diet.recipe.data.remote.models.detail.ResponseRecipeDetail
import recipe.SearchRecipeUseCase

class RecipeRepositoryImpl(
    val api:RecipeApi
): RecipeRepository {
    override suspend fun bookmarkRecipe(recipeId:String): BaseResponse {
        return api.bookmark(recipeId)!!
    }

    override suspend fun getBookmarks(): ResponseGetBookmarks {
        return api.getBookMarks()!!
    }

    override suspend fun searchRecipes(params: SearchRecipeUseCase.SearchRecipeParams): ResponseSubCategoryRecipe {
        // Unpacks the params into the api's text, page and limit arguments in that order; for
        // example text "soup", page 2, limit 20 becomes search("soup", 2, 20).
        return api.search(params.text, params.page,params.limit)!!
    }

    override suspend fun getAllCategories(): ResponseAllCategories {
       return api.getAllCategories()!!
    }

    override suspend fun getCategorySubCategories(categoryId: String?): ResponseRecipeCategorySubCategories {
        // A null categoryId is handed to the api as is; how it is sent is up to RecipeApi.
        return api.getCategorySubCategories(categoryId)!!
    }

    override suspend fun getKitchenRecipeSuggestion(): ResponseKitchenRecipeSuggestion {
        return api.getKitchenRecipeSuggestion()!!
    }

    override suspend fun getRecipeDetail(recipeId: String): ResponseRecipeDetail {
        // Nothing here catches exceptions, so anything the api call throws reaches the caller.
        return api.getRecipeDetail(recipeId)!!

    }

    override suspend fun getSubCategoryRecipe(
        categoryId: String,
        subCategoryId: String,
        page: Int
    ): ResponseSubCategoryRecipe {
        // Arguments keep their order: categoryId, subCategoryId, page.
        return api.getSubCategoryRecipe(categoryId,subCategoryId,page)!!
    }
}
