/*
 * Works like the add-buttons listener but for the first card: when its slide-out ends, shows the
 * transfer buttons, then clears this listener and cancels the first card's animator.
 */
package app.shoppinglist

import android.animation.Animator

class TransferButtonsAnimListener(val owner: ShoppingListFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator?) {}
    override fun onAnimationEnd(animator: Animator?) {
        owner.showTransferButtons()
        owner.binding!!.firstCard.animate().setListener(null)
        owner.binding!!.firstCard.animate().cancel()
    }

    override fun onAnimationCancel(animator: Animator?) {}
    override fun onAnimationRepeat(animator: Animator?) {}
}
