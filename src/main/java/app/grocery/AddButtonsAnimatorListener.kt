package app.grocery

import android.animation.Animator

/**
 * Shows the add buttons once their slide animation finishes.
 */
class AddButtonsAnimatorListener(
    private val fragment: KitchenFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        // Called when animation starts
    }

    override fun onAnimationEnd(animation: Animator?) {
        // Called when animation ends
        // The view's animator keeps its listener across animate() calls, so it is detached here to
        // stop later animations calling back.
        fragment.binding!!.recipeCard.animate().setListener(null)
        fragment.binding!!.recipeCard.animate().cancel()
        fragment.showAddButtons()
    }

    override fun onAnimationCancel(animation: Animator?) {
        // Called when animation is canceled
    }

    override fun onAnimationRepeat(animation: Animator?) {
        // Called when animation is repeated
    }
}
