package recipe.search

import android.view.View

/**
 * The keyboard was forced open on entry, so it is toggled closed before the activity finishes.
 */
class RecipeSearchClickListener(
    private val fragment: RecipeSearchFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        // 0 closes the search screen, any other type clears the query
        when (type) {
            0 -> {
                fragment.toggleKeyboard()
                fragment.activity?.finish()
            }
            else -> {
                fragment.viewModel.searchText.value = ""
            }
        }
    }
}
