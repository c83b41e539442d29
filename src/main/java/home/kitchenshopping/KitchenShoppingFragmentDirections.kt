/*
 * Builds the navigation action from the kitchen and shopping screen to recipe food search. It
 * carries a list type and a title, which default to "ShoppingList" and "-". The companion factory
 * returns the data class, whose getArguments puts both strings under the keys the destination
 * reads.
 */
package home.kitchenshopping

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

/**
 * The private constructor means the class is used only through its companion factory.
 */
class KitchenShoppingFragmentDirections private constructor() {
    companion object {
        fun actionKitchenShoppingFragmentToSearchFoodForRecipeFragment(listType : String = "ShoppingList", typePersianTitle : String = "-"):
                NavDirections = ActionKitchenShoppingFragmentToSearchFoodForRecipeFragment(
            listType,
            typePersianTitle
        )
    }
    data class ActionKitchenShoppingFragmentToSearchFoodForRecipeFragment(
        val listType : String = "ShoppingList",
        val typePersianTitle : String = "-",
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_kitchenShoppingFragment_to_searchFoodForRecipeFragment

        @SuppressLint("ResourceType")
        override fun getArguments(): Bundle {
            // A new Bundle is built on each call, so changing a returned bundle does not affect
            // the action.
            val result = Bundle()
            result.putString("listType", this.listType)
            result.putString("typePersianTitle", this.typePersianTitle)
            return result
        }
    }
}
