// Stand-in for nocropper's CropperView (com.fenchtose.nocropper, served by no reachable registry): a square frame in
// which the image is dragged and pinch-zoomed; the crop is the part of the image inside the frame (white where the
// frame goes past the image). Only the members the app calls.
package com.fenchtose.nocropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropperView extends FrameLayout {

    public interface GridCallback {
        boolean onGestureStarted();

        boolean onGestureCompleted();
    }

    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private GridCallback gridCallback;
    private float maxZoom = 1.5f;
    private float scale = 1f;
    private float translationX;
    private float translationY;
    private float lastX;
    private float lastY;
    private boolean gestureInProgress;

    public CropperView(Context context) {
        this(context, null);
    }

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the crop frame is a square as wide as the view
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0) cropToCenter();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        cropToCenter();
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setDebug(boolean debug) {
    }

    public void setGridCallback(GridCallback gridCallback) {
        this.gridCallback = gridCallback;
    }

    /** Zooms so that the image fills the frame (no padding), centred. */
    public void cropToCenter() {
        if (bitmap == null || getWidth() == 0) return;
        float size = getWidth();
        setScaleAndCenter(Math.max(size / bitmap.getWidth(), size / bitmap.getHeight()));
    }

    /** Zooms so that the whole image fits in the frame, centred. */
    public void fitToCenter() {
        if (bitmap == null || getWidth() == 0) return;
        float size = getWidth();
        setScaleAndCenter(Math.min(size / bitmap.getWidth(), size / bitmap.getHeight()));
    }

    private void setScaleAndCenter(float s) {
        float size = getWidth();
        scale = s;
        translationX = (size - bitmap.getWidth() * s) / 2f;
        translationY = (size - bitmap.getHeight() * s) / 2f;
        apply();
    }

    public void setCropMatrix(CropMatrix matrix, boolean animate) {
        if (matrix == null) return;
        scale = matrix.getScale();
        translationX = matrix.getTranslationX();
        translationY = matrix.getTranslationY();
        apply();
    }

    private float minScale() {
        return bitmap == null || getWidth() == 0 ? 0f : Math.min(getWidth() / (float) bitmap.getWidth(), getWidth() / (float) bitmap.getHeight());
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float max = Math.max(maxZoom, minScale());
        float target = Math.max(minScale(), Math.min(scale * factor, max));
        float f = target / scale;
        translationX = focusX - (focusX - translationX) * f;
        translationY = focusY - (focusY - translationY) * f;
        scale = target;
        apply();
    }

    private void apply() {
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postTranslate(translationX, translationY);
        imageView.setImageMatrix(m);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gestureInProgress = true;
                if (gridCallback != null) gridCallback.onGestureStarted();
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    translationX += event.getX() - lastX;
                    translationY += event.getY() - lastY;
                    apply();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                gestureInProgress = false;
                if (gridCallback != null) gridCallback.onGestureCompleted();
                break;
            default:
                break;
        }
        return true;
    }

    /** The part of the image inside the frame, at the image's own resolution; null with no image. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || getWidth() == 0 || scale <= 0f) return null;
        int size = Math.max(1, Math.round(getWidth() / scale));
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, translationX / scale, translationY / scale, null);
        return out;
    }

    /** Crops off the main thread and hands the result to the callback on the main thread. */
    public CropState getCroppedBitmapAsync(final CropperCallback callback) {
        if (gestureInProgress) return CropState.FAILURE_GESTURE_IN_PROCESS;
        callback.onStarted();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final Bitmap result = getCroppedBitmap();
                main.post(() -> callback.onCropped(result));
            } catch (OutOfMemoryError e) {
                main.post(callback::onOutOfMemoryError);
            }
        }).start();
        return CropState.STARTED;
    }
}
