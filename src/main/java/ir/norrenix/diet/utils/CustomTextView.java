/*
 * Draws text in the Vazir-Medium asset font, then paints a red horizontal line across part of it
 * after the normal text rendering.
 */
package ir.norrenix.diet.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "fonts/Vazir-Medium.ttf");
        setTypeface(tf);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrikeThruText(true);
        paint.setStrokeWidth(3);
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        super.onDraw(canvas);

        int height = getHeight();
        // The line runs at half height from x = width/2 + width/14 to width/4, using integer
        // division; for a 280-pixel width it spans 160 back to 70.
        int width = getWidth() / 2 + (getWidth() / 14);

        canvas.drawLine(width, height / 2f, getWidth() / 4, height / 2f, paint);
    }
}
