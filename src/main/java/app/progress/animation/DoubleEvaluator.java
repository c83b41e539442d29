/*
 * Interpolates linearly between two Double values for a value animator; start 0, end 360 and
 * fraction 0.25 give 0 + 360 × 0.25 = 90.
 */
package app.progress.animation;

import android.animation.TypeEvaluator;

import ir.norrenix.diet.utils.circularprogressindicator.CircularProgressIndicator;

public class DoubleEvaluator implements TypeEvaluator<Double> {
   public DoubleEvaluator(CircularProgressIndicator ringView) {
   }

   @Override
   public Double evaluate(float fraction, Double startValue, Double endValue) {
      double start = startValue;
      double end = endValue;
      return start + (end - start) * fraction;
   }
}
