/*
 * Copies one observed log record into the preview fragment's view model. It also tags errorMessage
 * with the record's type, which PreviewClickListener later reads to choose the screen to return
 * to. The kind passed at construction decides the expected record type: 0 is weight, 1 is water,
 * and any other value is a meal with its day calorie data.
 */
package app.tribune.preview

import androidx.lifecycle.Observer
import app.diet.calorie.DayCalorieAndMeals
import ir.norrenix.diet.main.tribuneV2.sharePost.preview.PreviewImageResultFragment
import app.water.dao.IxlaLorInfo
import app.weight3.WeightLogEntity

class PreviewObserver(private val fragment: PreviewImageResultFragment, private val kind: Int) :
    Observer<Any?> {

    /**
     * The value is cast to the type for this kind. A null value is ignored, and a non-null value
     * of another type throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (value as WeightLogEntity?)?.let {
                    fragment.viewModel.apply {
                        errorMessage.setValue("weight")
                        progress.setValue(it.weight)
                        timestamp.setValue(it.date)
                    }
                }
            }
            1 -> {
                (value as IxlaLorInfo?)?.let {
                    fragment.viewModel.apply {
                        errorMessage.setValue("water")
                        selectedIndex.setValue(it.amount)
                        timestamp.setValue(it.date)
                    }
                }
            }
            else -> {
                (value as DayCalorieAndMeals?)?.let {
                    fragment.viewModel.apply {
                        // Both meal and dayCalorie must be non-null here, or the !! throws
                        // NullPointerException before any view model field is set.
                        val calorie = it.meal!!.calorie
                        val dateTime = it.dayCalorie!!.dateTime
                        val mealName = it.meal!!.meal
                        errorMessage.setValue("meal")
                        snackType.setValue(mealName)
                        maxIndex.setValue(calorie)
                        timestamp.setValue(dateTime)
                    }
                }
            }
        }
    }

}
