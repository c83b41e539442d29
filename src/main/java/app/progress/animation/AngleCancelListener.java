/*
 * Finishes a progress animation early: when the animator is cancelled, the ring is set to the
 * angle it was heading for and redrawn, so a cancel never leaves it stuck partway.
 */
package app.progress.animation;

import android.animation.Animator;

import ir.norrenix.diet.utils.circularprogressindicator.CircularProgressIndicator;

public class AngleCancelListener extends android.animation.AnimatorListenerAdapter {
   public final CircularProgressIndicator indicator;
   public final double angle;

   public AngleCancelListener(CircularProgressIndicator ringView, double angle) {
      this.indicator = ringView;
      this.angle = angle;
   }

   /**
    * The double target is truncated toward zero when stored, so 90.7 becomes a sweep of 90.
    */
   @Override
   public void onAnimationCancel(Animator animation) {
      // jump straight to the target angle and drop the animator reference
      this.indicator.sweepAngle = (int)this.angle;
      this.indicator.invalidate();
      this.indicator.progressAnimator = null;
   }
}
