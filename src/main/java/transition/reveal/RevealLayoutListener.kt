/*
 * Starts a circular reveal of a CircularRevealLayout once it has been laid out, because its size
 * is only known then. After the first layout pass it removes itself and picks a start radius. It
 * then expands the reveal to the full diagonal over revealDuration with an accelerating
 * interpolator. When the animation ends, it calls the layout's dual-action listener's onPositive.
 */
package transition.reveal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils

class RevealLayoutListener  internal constructor(private val reveal: CircularRevealLayout): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first keeps later layout passes from starting the animation again.
        reveal.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // The full diagonal reaches every corner even when the center sits at a corner; for
        // example, 300 by 400 gives 500.
        val finalRadius = Math.hypot(reveal.width.toDouble(), reveal.height.toDouble()).toInt()

        val anchor = reveal.anchorView
        val startRadius: Int
        if (anchor != null) {
            // With an anchor, the circle starts at half the anchor's width, so it grows out of the
            // anchor instead of from a point.
            startRadius = anchor.width / 2
        } else {
            // The pending center is used only when pendingLeft, pendingTop or pendingRight is
            // positive; otherwise the current centerX and centerY stay.
            if (reveal.pendingLeft > 0 || reveal.pendingTop > 0 || reveal.pendingRight > 0) {
                reveal.centerX = reveal.pendingCenterX
                reveal.centerY = reveal.pendingCenterY
            }

            startRadius = 0
        }

        val anim =
                ViewAnimationUtils.createCircularReveal(reveal, reveal.centerX, reveal.centerY, startRadius.toFloat(), finalRadius.toFloat())
        anim.duration = reveal.revealDuration.toLong()

        anim.addListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                if (reveal.dualActionListener != null) {
                    reveal.dualActionListener!!.onPositive()
                }
            }
        })


        anim.interpolator =
                AnimationUtils.loadInterpolator(reveal.context, android.R.interpolator.accelerate_cubic)
        anim.start()
    }
}
