/*
 * Image view that passes its height constraint for both axes, so its width follows its height.
 */
package ir.norrenix.diet.utils.datePickerDialog.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The incoming width spec is discarded, so an exact 48dp height spec measures both sides
        // to 48dp.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
