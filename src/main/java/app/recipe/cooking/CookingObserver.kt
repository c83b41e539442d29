package app.recipe.cooking

import androidx.lifecycle.Observer

class CookingObserver(val fragment: CookingFragment, val mode: Int):Observer<Any?> {
    /**
     * The emitted value is ignored. Any change copies isBookmarked into the shared isCompleted.
     */
    override fun onChanged(t: Any?) {
        // Both observed values update the completion flag the same way
        if (mode == 0) {
            fragment.cookingViewModel.isCompleted.setValue(fragment.lastStepViewModel.isBookmarked.value)
        } else {
            fragment.cookingViewModel.isCompleted.setValue(fragment.lastStepViewModel.isBookmarked.value)
        }
    }

}
