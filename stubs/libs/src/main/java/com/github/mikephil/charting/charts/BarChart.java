// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no reachable registry): only the
// members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Draws each entry as a bar from zero to its value, centred on its x slot. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    @Override
    protected float xSpace() {
        return 0.5f;
    }

    @Override
    protected boolean startAtZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas, RectF c) {
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float left = toPixelX(c, e.getX() - half);
                float right = toPixelX(c, e.getX() + half);
                if (drawBarShadow) {
                    barPaint.setColor(0x20000000);
                    canvas.drawRect(left, c.top, right, c.bottom, barPaint);
                }
                barPaint.setColor(set.getColor());
                float zero = toPixelY(c, 0f);
                float top = toPixelY(c, e.getY() * phaseY);
                canvas.drawRect(left, Math.min(zero, top), right, Math.max(zero, top), barPaint);
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getColor());
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getY()), (left + right) / 2f, top - dp(2f), textPaint);
                }
            }
        }
    }
}
