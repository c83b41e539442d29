/*
 * Builds a weight selector from the weight_picker layout: a whole-kilogram picker, a single-digit
 * picker, and single-entry pickers that only show a fixed dot, a fixed unit label and a blank.
 * Ranges and starting values come from the WeightPicker styleable attributes and are checked in
 * the constructor. A change in either numeric picker sends both current values to the optional
 * OnWeightChangedListener, so a caller can combine them, for example 72 and 5 as 72.5.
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
 * This class provides an interface to select weight in kilograms
 */
public class WeightPicker extends LinearLayout {

    public CNumberPicker kiloPicker;
    public CNumberPicker gramPicker;
    public CNumberPicker kiloGramPicker;
    public CNumberPicker dotPicker, spacePicker;


    public OnWeightChangedListener weightListener;

    public WeightPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs, -1);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Typeface tf = Typeface.createFromAsset(App.getContext().getAssets(), "fonts/Vazir-Bold.ttf");
        View view = inflater.inflate(R.layout.weight_picker, this);

        kiloGramPicker = view.findViewById(R.id.KiloGramPicker);
        kiloGramPicker.setTypeface(tf);
        gramPicker = view.findViewById(R.id.GramPicker);
        gramPicker.setTypeface(tf);
        kiloPicker = view.findViewById(R.id.KiloPicker);
        kiloPicker.setTypeface(tf);
        dotPicker = view.findViewById(R.id.dotPicker);
        dotPicker.setTypeface(tf);
        spacePicker = view.findViewById(R.id.empty);


        // Indices in the WeightPicker styleable: 1 is the minimum kilograms (default 30), 0 the
        // maximum (default 250), 3 the starting kilograms (default 95), 2 the starting digit
        // (default 5).
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ir.norrenix.diet.R.styleable.WeightPicker, 0, 0);

        final int minWeight = styledAttributes.getInt(1, 30);
        final int maxWeight = styledAttributes.getInt(0, 250);

        kiloPicker.setMinValue(minWeight);
        kiloPicker.setMaxValue(maxWeight);

        final int selectedKilo = styledAttributes.getInt(3, 95);
        // An out-of-range start aborts construction; for example min 30, max 250 and selected 20
        // throws IllegalArgumentException.
        if (selectedKilo > maxWeight || selectedKilo < minWeight) {
            throw new IllegalArgumentException(String.format("Selected Weight (%d) must be between minWeight(%d) and maxWeight(%d)",
                    selectedKilo, minWeight, maxWeight));
        }
        kiloPicker.setValue(selectedKilo);
        // Both numeric pickers share valueListener, which its field initializer assigns before
        // this constructor body runs.
        kiloPicker.setOnValueChangedListener(valueListener);


        gramPicker.setMinValue(0);
        gramPicker.setMaxValue(9);
        final int selectedGram = styledAttributes.getInteger(2, 5);
        // The digit picker's range is fixed at 0 to 9 whatever the attributes say, so a starting
        // value of 10 is rejected.
        if (selectedGram < 0 || selectedGram > 9) {
            throw new IllegalArgumentException(String.format("Selected selectedGram (%d) must be between 0 and 9",
                    selectedGram));
        }
        gramPicker.setValue(selectedGram);
        gramPicker.setOnValueChangedListener(valueListener);

        String[] kiloGramUnit = {"کیلوگرم"};

        kiloGramPicker.setMinValue(1);
        kiloGramPicker.setMaxValue(1);
        kiloGramPicker.setDisplayedValues(kiloGramUnit);
        kiloGramPicker.setValue(1);
        int count = kiloGramPicker.getChildCount();
        // Right-aligns the unit label's EditText children before the picker is redrawn.
        for (int i = 0; i < count; i++) {
            View child = kiloGramPicker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setGravity(Gravity.RIGHT);
            }
            ((EditText) child).setClickable(false);
        }
        kiloGramPicker.invalidate();

        String[] dot = {"."};
        dotPicker.setMinValue(1);
        dotPicker.setMaxValue(1);
        dotPicker.setDisplayedValues(dot);
        dotPicker.setValue(1);

        String[] spaceText = {" "};
        spacePicker.setMinValue(1);
        spacePicker.setMaxValue(1);
        spacePicker.setDisplayedValues(spaceText);
        spacePicker.setValue(1);


        // Recycled only after all four attributes have been read.
        styledAttributes.recycle();
    }


    public int getGram() {
        return gramPicker.getValue();
    }

    public int getKilo() {
        return kiloPicker.getValue();
    }

    public void setOnWeightChangedListener(OnWeightChangedListener listener) {
        weightListener = listener;
    }

    /**
     * Values are passed straight to the picker; the constructor's range checks do not apply here.
     */
    public void setSelectedGram(int gram) {
        gramPicker.setValue(gram);
    }

    public void setSelectedKilo(int kilo) {
        kiloPicker.setValue(kilo);
    }

    public CNumberPicker.ValueChangeListener valueListener = new CNumberPicker.ValueChangeListener() {

        @Override
        public void onValueChange(CNumberPicker picker, int oldVal, int newVal) {
            if (weightListener != null) {
                // Sends both pickers' current values, not just the one that changed, so the
                // listener gets the whole weight in one call.
                weightListener.onWeightChanged(kiloPicker.getValue(), gramPicker.getValue());
            }
        }
    };

    public interface OnWeightChangedListener {
        void onWeightChanged(int kilogram, int gram);
    }
}
