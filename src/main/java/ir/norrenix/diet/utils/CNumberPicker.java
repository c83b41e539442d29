package ir.norrenix.diet.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A NumberPicker whose text can take the app's font, with a change listener that receives this
 * picker type.
 */
public class CNumberPicker extends NumberPicker {

    /**
     * Called when the picked value changes, with this picker type. Set it through
     * setOnValueChangedListener like the platform listener.
     */
    public interface ValueChangeListener extends OnValueChangeListener {
        void onValueChange(CNumberPicker picker, int oldVal, int newVal);

        @Override
        default void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            onValueChange((CNumberPicker) picker, oldVal, newVal);
        }
    }

    private Typeface typeface;

    public CNumberPicker(Context context) {
        super(context);
    }

    public CNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Applies the font to the picker's text field, which shows the selected value.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
        invalidate();
    }
}
