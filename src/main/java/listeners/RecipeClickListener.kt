package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recipe.list.RecipeAdapter

/**
 * Sends the recipe of the clicked row into the adapter's click stream. A row that is no longer
 * bound (no adapter position) sends nothing.
 */
class RecipeClickListener(
    private val adapter: RecipeAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION && position < adapter.recipes.size) {
            adapter.clickSubject.onNext(adapter.recipes[position])
        }
    }
}
