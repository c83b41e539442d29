package recipe

/**
 * Handed to RecipeDetailFragmentViewModel, which scales the recipe's facts itself
 * (calculateLorleTra); nothing calls into this class.
 */
class CalcRecipeFoodFactsUseCase
