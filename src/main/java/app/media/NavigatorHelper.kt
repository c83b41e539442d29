package app.media

import androidx.navigation.NavController

/**
 * Navigates along an action of the current destination.
 */
object NavigatorHelper {
    @JvmStatic
    fun navigate(navController: NavController, actionId: Int) {
        navController.navigate(actionId)
    }
}
