/*
 * Sends a click to buttonClickSubject when action is 0 and to rowClickSubject otherwise; the value
 * emitted is the constant 0, not a row position.
 */
package diet.meals

import android.view.View

class MealButtonClickListener constructor(private val adapter: DietMealAdapter, private val action:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = 0
        when(action) {
            0->{
                adapter.buttonClickSubject.onNext(position)
            }
            else->{
                adapter.rowClickSubject.onNext(position)
            }
        }
    }
}
