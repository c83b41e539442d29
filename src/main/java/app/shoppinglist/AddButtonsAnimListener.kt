/*
 * After the second card finishes sliding away, shows the add buttons, then clears this listener
 * and cancels the card's animator so later animations on it don't call it again.
 */
package app.shoppinglist

import android.animation.Animator

class AddButtonsAnimListener(val owner: ShoppingListFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator?) {}
    override fun onAnimationEnd(animator: Animator?) {
        owner.showAddButtons()
        owner.binding!!.secondCard.animate().setListener(null)
        owner.binding!!.secondCard.animate().cancel()
    }

    override fun onAnimationCancel(animator: Animator?) {}
    override fun onAnimationRepeat(animator: Animator?) {}
}
