package navigation

import androidx.navigation.NavController

/**
 * Navigates only when the current destination has [actionId]; a second tap, or a call after the
 * screen already moved on, is ignored instead of throwing IllegalArgumentException.
 */
fun NavController.navigateSafe(actionId: Int) {
    if (currentDestination?.getAction(actionId) != null) {
        navigate(actionId)
    }
}
