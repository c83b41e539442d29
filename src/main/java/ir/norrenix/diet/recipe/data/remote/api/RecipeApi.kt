/*
 * Declares the Retrofit endpoints for recipes: category lists, paged recipes per category or
 * sub-category, recipe details, kitchen suggestions, bookmarks and text search. Every call is a
 * suspend function, so callers run it from a coroutine, and each result type is nullable. Paging
 * goes in page and limit query parameters, except for the sub-category list, which takes page and
 * type with no limit.
 */
package ir.norrenix.diet.recipe.data.remote.api

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.recipe.data.remote.models.ResponseAllCategories
import ir.norrenix.diet.recipe.data.remote.models.ResponseCategoryRecipe
import ir.norrenix.diet.recipe.data.remote.models.ResponseKitchenRecipeSuggestion
import ir.norrenix.diet.recipe.data.remote.models.ResponseRecipeCategory
import ir.norrenix.diet.recipe.data.remote.models.ResponseRecipeCategorySubCategories
import ir.norrenix.diet.recipe.data.remote.models.ResponseSubCategoryRecipe
import ir.norrenix.diet.recipe.data.remote.models.bookmark.ResponseGetBookmarks
import ir.norrenix.diet.recipe.data.remote.models.detail.ResponseRecipeDetail

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Path values fill the braces in a route and query values are appended to the URL, so
 * getCategoriesRecipe("12", 2, 20) requests v2/recipe/category/12?page=2&limit=20, and a null
 * catId in getCategorySubCategories leaves that parameter out. Only bookmark sends a body, posted
 * form-encoded as recipeId, so it carries no JSON header.
 */
interface RecipeApi {

    /**
     * Reads v2/recipe/list, a different route from getAllCategories, which reads
     * v2/recipe/category.
     */
    @GET("v2/recipe/list")
    @Headers("Content-Type: application/json")
    suspend fun getCategories(): ResponseRecipeCategory?

    @GET("v2/recipe/category")
    @Headers("Content-Type: application/json")
    suspend fun getAllCategories(): ResponseAllCategories?

    @GET("v2/recipe/home")
    @Headers("Content-Type: application/json")
    suspend fun getCategorySubCategories(
        @Query("catId") catId: String?
    ): ResponseRecipeCategorySubCategories?

    @GET("v2/recipe/category/{catId}")
    @Headers("Content-Type: application/json")
    suspend fun getCategoriesRecipe(
        @Path("catId") catId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ResponseCategoryRecipe?

    @GET("v2/recipe/home/category/{id}")
    @Headers("Content-Type: application/json")
    suspend fun getSubCategoryRecipe(
        @Path("id") id: String,
        @Query("type") type: String,
        @Query("page") page: Int,
    ): ResponseSubCategoryRecipe?

    @GET("v2/recipe/getById/{id}")
    @Headers("Content-Type: application/json")
    suspend fun getRecipeDetail(
        @Path("id") id: String,
    ): ResponseRecipeDetail?

    @GET("v2/recipe/kitchenSuggestion")
    @Headers("Content-Type: application/json")
    suspend fun getKitchenRecipeSuggestion(): ResponseKitchenRecipeSuggestion?

    @FormUrlEncoded
    @POST("v2/bookmark")
    suspend fun bookmark(
        @Field("recipeId") recipeId: String
    ): BaseResponse?

    @GET("v2/bookmark")
    @Headers("Content-Type: application/json")
    suspend fun getBookMarks(): ResponseGetBookmarks?

    @GET("v2/recipe/search")
    @Headers("Content-Type: application/json")
    suspend fun search(
        @Query("text") text: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ResponseSubCategoryRecipe?

}
