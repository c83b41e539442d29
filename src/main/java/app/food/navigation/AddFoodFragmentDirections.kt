/*
 * Describes three navigation actions leaving the add-food screen, to search, ZenveZo and ObnoLia.
 * Each is a NavDirections that pairs a fixed action id with a Bundle of its fields. The private
 * constructor stops the outer class from being instantiated, so callers use the companion
 * factories. These factories have the same defaults as the data classes and return the general
 * NavDirections type.
 */
package app.food.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

class AddFoodFragmentDirections private constructor() {
    data class ActionAddFoodFragmentToSearchFoodFragment(
        val meal: String = "lunch",
        val date: Long = 0L,
        val fromObnoLia: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_addFoodFragment_to_searchFoodFragment

        /**
         * Each call builds a new Bundle, so changing the returned bundle leaves this object
         * untouched.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("meal", this.meal)
            result.putLong("date", this.date)
            result.putBoolean("fromObnoLia", this.fromObnoLia)
            return result
        }
    }

    data class ActionAddFoodFragmentToZenveZoFragment(
        val meal: String = "lunch",
        val date: Long = 0L
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_addFoodFragment_to_zenveZoFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("meal", this.meal)
            result.putLong("date", this.date)
            return result
        }
    }

    data class ActionAddFoodFragmentToObnoLiaFragment(
        val meal: String = "\"\"",
        val date: Long = 0L,
        val persianMeal: String? = "null"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_addFoodFragment_to_obnoLiaFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("meal", this.meal)
            result.putLong("date", this.date)
            // putString stores a null persianMeal under the key rather than leaving the key out.
            result.putString("persianMeal", this.persianMeal)
            return result
        }
    }

    companion object {
        fun actionAddFoodFragmentToSearchFoodFragment(
            meal: String = "lunch",
            date: Long = 0L,
            fromObnoLia: Boolean = false
        ): NavDirections =
            ActionAddFoodFragmentToSearchFoodFragment(meal, date, fromObnoLia)

	    fun actionAddFoodFragmentToZenveZoFragment(
			    meal: String = "lunch",
			    date: Long = 0L
	    ): NavDirections = ActionAddFoodFragmentToZenveZoFragment(meal, date)

        fun actionAddFoodFragmentToObnoLiaFragment(
            meal: String = "\"\"",
            date: Long = 0L,
            persianMeal: String? = "null"
        ): NavDirections = ActionAddFoodFragmentToObnoLiaFragment(meal, date, persianMeal)
    }
}
