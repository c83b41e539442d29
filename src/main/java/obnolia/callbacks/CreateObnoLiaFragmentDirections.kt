/*
 * Builds the navigation action from the package creation screen to food search. The companion
 * factory returns a data class, whose getActionId names the navigation action and whose
 * getArguments packs meal, date and fromObnoLia into a Bundle under those exact keys.
 */
package obnolia.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

class CreateObnoLiaFragmentDirections private constructor() {
    companion object {
        /**
         * Defaults: meal "lunch", date 0 and fromObnoLia false. Callers adding to a
         * package must pass true.
         */
        fun actionCreateObnoLiaFragmentToSearchFoodFragment(
                meal: String = "lunch",
                date: Long = 0L,
                fromObnoLia: Boolean = false
        ): NavDirections =
                ActionCreateObnoLiaFragmentToSearchFoodFragment(meal, date, fromObnoLia)
    }

    data class ActionCreateObnoLiaFragmentToSearchFoodFragment(
            val meal: String = "lunch",
            val date: Long = 0L,
            val fromObnoLia: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_createObnoLiaFragment_to_searchFoodFragment

        /**
         * These keys match the ones PackageClickListener mode 1 puts in its own bundleOf for the
         * same action id.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("meal", this.meal)
            result.putLong("date", this.date)
            result.putBoolean("fromObnoLia", this.fromObnoLia)
            return result
        }
    }
}
