/*
 * Builds a two-colour gradient for the indicator's progress paint, from the paint's current colour
 * to a given end colour, and installs it. As a Runnable it reads the view's width, height and
 * start angle when it runs, not when it is created, so its result depends on the view's size at
 * that moment.
 */
package app.progress.animation;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import ir.norrenix.diet.utils.circularprogressindicator.CircularProgressIndicator;

public class ShaderUpdater implements Runnable {
   public final CircularProgressIndicator indicator;
   public final int gradientType;
   public final int endColor;

   public ShaderUpdater(CircularProgressIndicator ringView, int gradientType, int endColor) {
      this.indicator = ringView;
      this.gradientType = gradientType;
      this.endColor = endColor;
   }

   @Override
   public void run() {
      CircularProgressIndicator ringView = this.indicator;
      int type = this.gradientType;
      int endColor = this.endColor;
      // A 200 by 100 view gives a centre of (100, 50), and the radial gradient uses 100 as its
      // radius; RadialGradient needs a positive radius, so the radial type requires a nonzero
      // width.
      float cx = ringView.getWidth() / 2.0F;
      float cy = ringView.getHeight() / 2.0F;
      int startColor = ringView.progressPaint.getColor();
      Shader shader = null;
      // 1 = linear, 2 = radial, 3 = sweep; any other type clears the shader
      switch (type) {
         case 1:
            shader = new LinearGradient(0.0F, 0.0F, ringView.getWidth(), ringView.getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
            break;
         case 2:
            shader = new RadialGradient(cx, cy, cx, startColor, endColor, Shader.TileMode.MIRROR);
            break;
         case 3:
            // Null positions spread the two colours evenly around the full circle.
            shader = new SweepGradient(cx, cy, new int[]{startColor, endColor},null);
      }

      if (shader != null) {
         // rotate the gradient around the centre so it starts at the ring's start angle
         Matrix gradientMatrix = new Matrix();
         // Angles run clockwise from three o'clock, so a start angle of 270 moves the gradient's
         // seam to twelve o'clock.
         gradientMatrix.postRotate(ringView.startAngle, cx, cy);
         shader.setLocalMatrix(gradientMatrix);
      }

      // A null shader removes any earlier gradient and leaves the paint's plain colour.
      ringView.progressPaint.setShader(shader);
      ringView.invalidate();
   }
}
