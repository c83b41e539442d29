// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no reachable registry): only the
// members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * A chart on x/y axes: works out the value ranges (fixed axis bounds win over the data), draws the
 * y labels and grid on the left axis, the x labels, the limit lines, then the data (drawData).
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Extra x space on each side of the data, in x units (bars need half a slot). */
    protected abstract float xSpace();

    /** Whether the y range always includes zero (bars grow from it). */
    protected abstract boolean startAtZero();

    protected float toPixelX(RectF c, float x) {
        return xMax == xMin ? c.centerX() : c.left + (x - xMin) / (xMax - xMin) * c.width();
    }

    protected float toPixelY(RectF c, float y) {
        return yMax == yMin ? c.bottom : c.bottom - (y - yMin) / (yMax - yMin) * c.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        xMin = data.getXMin() - xSpace() - xAxis.getSpaceMin();
        xMax = data.getXMax() + xSpace() + xAxis.getSpaceMax();
        YAxis y = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        float dataMin = startAtZero() ? Math.min(0f, data.getYMin()) : data.getYMin();
        float dataMax = startAtZero() ? Math.max(0f, data.getYMax()) : data.getYMax();
        yMin = Float.isNaN(y.getAxisMinimum()) ? dataMin : y.getAxisMinimum();
        yMax = Float.isNaN(y.getAxisMaximum()) ? dataMax + (dataMax - yMin) * y.getSpaceTop() / 100f : y.getAxisMaximum();

        RectF c = new RectF(content);
        if (axisLeft.isEnabled()) c.left += dp(40f);
        if (axisRight.isEnabled()) c.right -= dp(40f);
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) c.top += dp(xAxis.getTextSize() + 6f);
            else c.bottom -= dp(xAxis.getTextSize() + 6f);
        }
        drawYAxis(canvas, c, axisLeft, true);
        drawYAxis(canvas, c, axisRight, false);
        drawXAxis(canvas, c);
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, c, axisLeft);
        drawData(canvas, c);
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, c, axisLeft);
    }

    private void applyText(AxisBase axis, Paint.Align align) {
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTypeface(axis.getTypeface());
        textPaint.setTextAlign(align);
    }

    private void drawYAxis(Canvas canvas, RectF c, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        applyText(axis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        int count = axis.getLabelCount();
        float step = (yMax - yMin) / (count - 1);
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) step = axis.getGranularity();
        linePaint.setStrokeWidth(dp(0.5f));
        linePaint.setPathEffect(axis.getGridDash() == null ? null : new DashPathEffect(new float[] {axis.getGridDash()[0], axis.getGridDash()[1]}, axis.getGridDash()[2]));
        for (float v = yMin; v <= yMax + step / 1000f && step > 0; v += step) {
            float py = toPixelY(c, v);
            canvas.drawText(axis.getFormattedLabel(v), left ? c.left - dp(4f) : c.right + dp(4f), py, textPaint);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setColor(0xFFE0E0E0);
                canvas.drawLine(c.left, py, c.right, py, linePaint);
            }
        }
        linePaint.setPathEffect(null);
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(0xFF808080);
            float px = left ? c.left : c.right;
            canvas.drawLine(px, c.top, px, c.bottom, linePaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF c) {
        if (!xAxis.isEnabled()) return;
        applyText(xAxis, Paint.Align.CENTER);
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float labelY = top ? c.top - dp(4f) : c.bottom + dp(xAxis.getTextSize() + 2f);
        float step = xAxis.isGranularityEnabled() ? Math.max(xAxis.getGranularity(), 1e-3f) : 1f;
        for (float x = (float) Math.ceil(xMin + xSpace()); x <= xMax - xSpace() + 1e-3f; x += step) {
            float px = toPixelX(c, x);
            canvas.drawText(xAxis.getFormattedLabel(x), px, labelY, textPaint);
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(0xFFE0E0E0);
                canvas.drawLine(px, c.top, px, c.bottom, linePaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(0xFF808080);
            float py = top ? c.top : c.bottom;
            canvas.drawLine(c.left, py, c.right, py, linePaint);
        }
    }

    private void drawLimitLines(Canvas canvas, RectF c, YAxis axis) {
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float py = toPixelY(c, line.getLimit());
            linePaint.setColor(line.getLineColor());
            linePaint.setStrokeWidth(dp(line.getLineWidth()));
            float[] dash = line.getDash();
            linePaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
            canvas.drawLine(c.left, py, c.right, py, linePaint);
            linePaint.setPathEffect(null);
            textPaint.setColor(line.getTextColor());
            textPaint.setTextSize(dp(line.getTextSize()));
            textPaint.setTypeface(line.getTypeface());
            boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean above = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
            textPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(line.getLabel(), right ? c.right : c.left,
                    above ? py - dp(4f) : py + dp(line.getTextSize() + 2f), textPaint);
        }
    }

    /** Draws the data sets. */
    protected abstract void drawData(Canvas canvas, RectF c);
}
