/*
 * Holds only whether a meal is selected, starting as false.
 */
package ir.norrenix.diet.foodAndLog.food.view.selectMeal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectMealViewModel : ViewModel() {
    var isSelected = MutableLiveData(false)
}
