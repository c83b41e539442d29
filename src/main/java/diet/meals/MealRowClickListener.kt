/*
 * Forwards clicks on a meal row's messageText, actionsLayout and confirmButton to one of three
 * meal subjects, picked by the buttonAction index given at construction.
 */
package diet.meals

import android.view.View

class MealRowClickListener(private val adapter: DietMealAdapter, private val holder: DietMealAdapter.DietMealViewHolder, private val buttonAction:Int):View.OnClickListener  {
    override fun onClick(v: View?) {
        // Action 0 goes to firstActionSubject, 1 to secondActionSubject, any other value to
        // thirdActionSubject; each emits the meal at holder.bindingAdapterPosition.
        when(buttonAction) {
            0->{
                // The position is read when clicked rather than stored at bind, so it follows the
                // row after insertions or moves.
                val position = holder.bindingAdapterPosition
                adapter.firstActionSubject.onNext(adapter.meals[position])
            }
            1->{
                val position = holder.bindingAdapterPosition
                adapter.secondActionSubject.onNext(adapter.meals[position])
            }
            else->{
                val position = holder.bindingAdapterPosition
                adapter.thirdActionSubject.onNext(adapter.meals[position])
            }
        }
    }
}
