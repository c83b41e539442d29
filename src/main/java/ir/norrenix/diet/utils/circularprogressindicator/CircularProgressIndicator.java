package ir.norrenix.diet.utils.circularprogressindicator;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.progress.animation.AngleCancelListener;
import app.progress.animation.AngleUpdateListener;

/**
 * A ring that shows progress as an arc: a grey full circle with the progress arc drawn over it from
 * startAngle (the top), clockwise. A change of progress sweeps the arc there when animation is on.
 */
public class CircularProgressIndicator extends View {

    private static final int DEFAULT_STROKE_DP = 8;

    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Degrees of the arc currently drawn (0..360). */
    public int sweepAngle;
    /** Where the arc starts, in degrees (270 is the top). */
    public int startAngle = 270;
    public ValueAnimator progressAnimator;

    private final RectF circleBounds = new RectF();
    private double maxProgress = 100.0;
    private double progress;
    private boolean animationEnabled = true;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = DEFAULT_STROKE_DP * getResources().getDisplayMetrics().density;
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3F51B5"));
        progressBackgroundPaint.setStyle(Paint.Style.STROKE);
        progressBackgroundPaint.setStrokeWidth(stroke);
        progressBackgroundPaint.setColor(Color.parseColor("#e0e0e0"));
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        setCurrentProgress(Math.min(progress, maxProgress));
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    public double getProgress() {
        return progress;
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /** Moves the arc to progress / maxProgress of the circle. */
    public void setCurrentProgress(double progress) {
        this.progress = progress;
        int target = maxProgress <= 0 ? 0 : (int) Math.round(360 * Math.max(0, Math.min(progress, maxProgress)) / maxProgress);
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (!animationEnabled) {
            sweepAngle = target;
            invalidate();
            return;
        }
        progressAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofInt("angle", sweepAngle, target));
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(new AngleUpdateListener(this));
        progressAnimator.addListener(new AngleCancelListener(this, target));
        progressAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        circleBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(circleBounds, 0, 360, false, progressBackgroundPaint);
        canvas.drawArc(circleBounds, startAngle, sweepAngle, false, progressPaint);
    }
}
