// Stand-in for SquareProgressBar (ch.halcyon:squareprogressbar, served by no reachable registry): an image with
// a progress line drawn clockwise along its square edge, with the members the app calls.
package ch.halcyon.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SquareProgressBar extends RelativeLayout {

    private final ImageView imageView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress;
    private int widthDp = 10;
    private float cornerRadius;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#40c4ff"));
        applyWidth();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((double) progress);
    }

    public double getProgress() {
        return progress;
    }

    /** Line width in dp; the image is inset by it. */
    public void setWidth(int width) {
        widthDp = width;
        applyWidth();
        invalidate();
    }

    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setRoundedCorners(boolean useRoundedCorners, float radius) {
        cornerRadius = useRoundedCorners ? radius : 0;
        invalidate();
    }

    private void applyWidth() {
        int px = Math.round(widthDp * getResources().getDisplayMetrics().density);
        paint.setStrokeWidth(px);
        imageView.setPadding(px, px, px, px);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progress <= 0) {
            return;
        }
        float half = paint.getStrokeWidth() / 2;
        Path edge = new Path();
        edge.addRoundRect(new RectF(half, half, getWidth() - half, getHeight() - half), cornerRadius, cornerRadius,
                Path.Direction.CW);
        PathMeasure measure = new PathMeasure(edge, false);
        Path done = new Path();
        measure.getSegment(0, (float) (measure.getLength() * progress / 100), done, true);
        canvas.drawPath(done, paint);
    }
}
