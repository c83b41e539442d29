/*
 * Stores the received text as the search query after trimming whitespace, so " egg " becomes
 * "egg".
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class SetTrimmedTextAction(
    private val viewModel: MealActivityViewModel,
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        viewModel.searchQuery.value = newText.trim().toString()
    }
}
