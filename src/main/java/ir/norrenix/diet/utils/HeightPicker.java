/*
 * Builds a height selector from the height_picker layout with three pickers: a numeric centimetre
 * picker, and two single-entry pickers that only show a fixed unit label and a blank. Range and
 * starting value come from the HeightPicker styleable attributes and are checked in the
 * constructor. When the numeric picker changes, its current value goes to the optional
 * OnHeightChangedListener, and getDisplayHeight reads the same picker directly.
 */
package ir.norrenix.diet.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.application.App;
import app.resources.StyleableIds;

/**
 * This class provides an interface to select height in centimeters
 */
public class HeightPicker extends LinearLayout {

    public CNumberPicker cmPicker;
    public CNumberPicker unitPicker, emptyPicker;

    public OnHeightChangedListener heightListener;

    public HeightPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs, -1);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Typeface tf = Typeface.createFromAsset(App.getContext().getAssets(), "fonts/Vazir-Bold.ttf");
        View view = inflater.inflate(R.layout.height_picker, this);

        unitPicker = view.findViewById(R.id.unitPicker);
        cmPicker = view.findViewById(R.id.CMpicker);
        emptyPicker = view.findViewById(R.id.empty);
        unitPicker.setTypeface(tf);
        cmPicker.setTypeface(tf);
        emptyPicker.setTypeface(tf);

        // Attributes are read by index in the HeightPicker styleable: 1 is the minimum (default
        // 100), 0 the maximum (default 250), 2 the starting value (default 177).
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ir.norrenix.diet.R.styleable.HeightPicker, 0, 0);

        final int minHeight = styledAttributes.getInt(1, 100);
        final int maxHeight = styledAttributes.getInt(0, 250);


        cmPicker.setMinValue(minHeight);
        cmPicker.setMaxValue(maxHeight);

        final int selectedHeight = styledAttributes.getInt(2, 177);
        // A starting value outside the range stops construction; for example min 100, max 250 and
        // selected 260 throws IllegalArgumentException.
        if (selectedHeight > maxHeight || selectedHeight < minHeight) {
            throw new IllegalArgumentException(String.format("Selected Height (%d) must be between minHeight(%d) and maxHeight(%d)",
                    selectedHeight, minHeight, maxHeight));
        }
        cmPicker.setValue(selectedHeight);
        // valueListener is set by a field initializer, so it is already assigned when the
        // constructor body runs.
        cmPicker.setOnValueChangedListener(valueListener);

        String[] cmUnit = {"سانتی متر"};

        unitPicker.setMinValue(1);
        unitPicker.setMaxValue(1);
        unitPicker.setDisplayedValues(cmUnit);
        unitPicker.setValue(1);
        // Right-aligns any EditText child of the unit picker so the label sits to the right, then
        // redraws.
        int count = unitPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = unitPicker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setGravity(Gravity.RIGHT);
            }
        }
        unitPicker.invalidate();

        String[] empty = {" "};
        emptyPicker.setMinValue(1);
        emptyPicker.setMaxValue(1);
        emptyPicker.setDisplayedValues(empty);
        emptyPicker.setValue(1);

        // Recycled only after every attribute has been read; the array must not be read after
        // this.
        styledAttributes.recycle();
    }

    public int getDisplayHeight() {
        return cmPicker.getValue();
    }

    public void setOnHeightChangedListener(OnHeightChangedListener listener) {
        heightListener = listener;
    }

    public void setSelectedCM(int cm) {
        cmPicker.setValue(cm);
    }

    public CNumberPicker.ValueChangeListener valueListener = new CNumberPicker.ValueChangeListener() {

        @Override
        public void onValueChange(CNumberPicker picker, int oldVal, int newVal) {
            // Reports the picker's current value rather than newVal; nothing happens until a
            // listener is set.
            if (heightListener != null) {
                heightListener.onHeightChanged(cmPicker.getValue());
            }
        }
    };

    public interface OnHeightChangedListener{
        void onHeightChanged(int cm);
    }
}
