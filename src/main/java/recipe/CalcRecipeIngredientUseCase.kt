package recipe

/**
 * Handed to RecipeDetailFragmentViewModel, which scales the ingredients itself (updateIngredients);
 * nothing calls into this class.
 */
class CalcRecipeIngredientUseCase
