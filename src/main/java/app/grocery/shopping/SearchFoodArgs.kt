/*
 * Holds the navigation arguments for the food search screen: a list type and a display title. Each
 * argument has a default that is used when the bundle lacks its key.
 */
package app.grocery.shopping

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * These defaults match the fallbacks in fromBundle, so an empty bundle yields the same value as
 * SearchFoodArgs().
 */
data class SearchFoodArgs(
    val listType: String = "ShoppingList",
    val typePersianTitle: String = "-"
) : NavArgs {
    override fun toString(): String =
        "SearchFoodForKitchenShoppingFragmentArgs(listType=$listType, typePersianTitle=$typePersianTitle)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFoodArgs {
            bundle.classLoader = SearchFoodArgs::class.java.classLoader
            val tempListType: String
            // A missing key falls back to "ShoppingList", but a key that is present with a null
            // value throws instead of using the default.
            val listType = if (bundle.containsKey("listType")) {
                tempListType = bundle.getString("listType") ?: throw IllegalArgumentException(
                    "Argument \"listType\" is marked as non-null but was passed a null value."
                )
                tempListType
            } else {
                "ShoppingList"
            }
            val tempTypePersianTitle: String
            // Same rule as listType: absent gives "-", present but null throws.
            val typePersianTitle = if (bundle.containsKey("typePersianTitle")) {
                tempTypePersianTitle =
                    bundle.getString("typePersianTitle") ?: throw IllegalArgumentException(
                        "Argument \"typePersianTitle\" is marked as non-null but was passed a null value."
                    )
                tempTypePersianTitle
            } else {
                "-"
            }
            return SearchFoodArgs(listType, typePersianTitle)
        }
    }
}
