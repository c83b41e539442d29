/*
 * Copies each frame's animated value into the indicator's sweep angle and requests a redraw, so
 * the ring follows the animation frame by frame.
 */
package app.progress.animation;

import android.animation.ValueAnimator;

import ir.norrenix.diet.utils.circularprogressindicator.CircularProgressIndicator;

public class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final CircularProgressIndicator indicator;

   public AngleUpdateListener(CircularProgressIndicator ringView) {
      this.indicator = ringView;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      // Needs the animator to hold a property named "angle" with Integer values, or the lookup or
      // cast fails.
      this.indicator.sweepAngle = (Integer)animation.getAnimatedValue("angle");
      this.indicator.invalidate();
   }
}
