package ir.norrenix.diet.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.application.App;
import ir.norrenix.diet.utils.CNumberPicker;

import app.resources.StyleableIds;

public class FastingTimePicker extends LinearLayout {
    /**
     * The minutes that are going to be displayed and selected.
     */
    public final CNumberPicker minutePicker;

    /**
     * The hours that are going to be displayed and selected.
     */
    public final CNumberPicker hourPicker;

    /**
     * The day (yesterday or today) that is going to be displayed and selected.
     */
    public final CNumberPicker dayPicker;

    /**
     * The callback or listener that is going to be fired when the selected time changes.
     */
    public OnTimeChangedListener timeChangedListener;

    public FastingTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        // Inflate the picker layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        Typeface typeface = Typeface.createFromAsset(App.getContext().getAssets(), "fonts/Vazir.ttf");
        Typeface typefaceBold = Typeface.createFromAsset(App.getContext().getAssets(), "fonts/Vazir-Bold.ttf");
        View view = inflater.inflate(R.layout.fasting_time_picker, this);

        // The layout reuses the weight picker ids: day, minute and hour pickers
        dayPicker = view.findViewById(R.id.KiloGramPicker);
        dayPicker.setTypeface(typefaceBold);

        minutePicker = view.findViewById(R.id.GramPicker);
        minutePicker.setTypeface(typeface);

        hourPicker = view.findViewById(R.id.KiloPicker);
        hourPicker.setTypeface(typeface);

        CNumberPicker dotPicker = view.findViewById(R.id.dotPicker);
        dotPicker.setTypeface(typeface);


        CNumberPicker emptyPicker = view.findViewById(R.id.empty);


        // Attribute indices: 0 = selected day, 1 = selected hour, 2 = selected minute
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ir.norrenix.diet.R.styleable.FastingTimePicker,
                0, 0);

        String[] days = new String[]{"دیروز", "امروز"};
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(days.length - 1);

        // Index 0 defaults to 0, the first label in days.
        int selectedDay = styledAttributes.getInt(0, 0);

        // An out-of-range attribute throws from the constructor, so inflating a layout that uses
        // this view fails.
        if (selectedDay > days.length - 1 || selectedDay < 0) {
            throw new IllegalArgumentException(String.format("Selected day (%d) must be between " +
                    "0 and %d", selectedDay, days.length - 1));
        }
        // Displayed values are set after the min and max, so the label count matches the 0..1
        // range.
        dayPicker.setDisplayedValues(days);
        dayPicker.setValue(selectedDay);
        dayPicker.setOnValueChangedListener(valueChangeListener);

        // Labels are zero-padded to two digits, so 7 shows as "07" while the value stays 7.
        String[] hours = new String[24];
        for (int i = 0; i < 24; i++) {
            if (i < 10)
                hours[i] = "0" + i;
            else
                hours[i] = i + "";
        }
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(hours.length - 1);

        // Index 1 defaults to hour 10.
        int selectedHour = styledAttributes.getInt(1, 10);

        if (selectedHour > hours.length - 1 || selectedHour < 0) {
            throw new IllegalArgumentException(String.format("Selected Hour (%d) must be between " +
                    "minWeight(%d) and maxWeight(%d)", selectedHour, 0, hours.length - 1));
        }
        hourPicker.setDisplayedValues(hours);
        hourPicker.setValue(selectedHour);
        hourPicker.setOnValueChangedListener(valueChangeListener);

        String[] minutes = new String[60];
        for (int i = 0; i < 60; i++) {
            if (i < 10)
                minutes[i] = "0" + i;
            else
                minutes[i] = i + "";
        }
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minutes.length - 1);

        // Index 2 defaults to minute 0; values outside 0..59 are rejected below.
        int selectedGram = styledAttributes.getInteger(2, 0);

        if (selectedGram < 0 || selectedGram > minutes.length - 1) {
            throw new IllegalArgumentException(String.format("Selected selectedGram (%d) must be "
                    + "between 0 and 9", selectedGram));
        }
        minutePicker.setDisplayedValues(minutes);
        minutePicker.setValue(selectedGram);
        minutePicker.setOnValueChangedListener(valueChangeListener);


        String[] dots = new String[]{":"};
        // A range of 1..1 with a single label keeps ":" fixed as a non-scrolling separator.
        dotPicker.setMinValue(1);
        dotPicker.setMaxValue(dots.length);
        dotPicker.setDisplayedValues(dots);
        dotPicker.setValue(1);


        String[] empty = new String[]{" "};
        // Same single-value setup; this picker shows one blank entry.
        emptyPicker.setMinValue(1);
        emptyPicker.setMaxValue(empty.length);
        emptyPicker.setDisplayedValues(empty);
        emptyPicker.setValue(1);

        // Recycled only after all three attributes are read; the array must not be used after
        // this.
        styledAttributes.recycle();
    }

    /**
     * Return the current selected Day.
     *
     * @return The actual selected day.
     */
    public int getDay() {
        // Returns the index into days, 0 or 1, not the label.
        return dayPicker.getValue();
    }

    /**
     * Return the actual selected Hour.
     *
     * @return The actual selected hour.
     */
    public int getHour() {
        return hourPicker.getValue();
    }

    /**
     * Return the current selected Min.
     *
     * @return The current selected min.
     */
    public int getMin() {
        return minutePicker.getValue();
    }

    /**
     * Setting the callback or listener to fire when selected number hours and day changes.
     *
     * @param timeChangedListener The callback that gonna be fired.
     */
    public void setOnTimeChangedListener(
            FastingTimePicker.OnTimeChangedListener timeChangedListener) {

        this.timeChangedListener = timeChangedListener;
    }


    /**
     * The value is passed straight to the picker without the range check used in the constructor.
     */
    public void setSelectedDay(int day) {
        dayPicker.setValue(day);
    }

    public void setSelectedHour(int hour) {
        hourPicker.setValue(hour);
    }

    public void setSelectedMin(int min) {
        minutePicker.setValue(min);
    }


    /**
     * This field initializer runs before the constructor body, so the listener is already set when
     * the pickers register it. It reports all three current values, not only the changed one, and
     * does nothing until a listener is set.
     */
    public CNumberPicker.ValueChangeListener valueChangeListener = (picker, oldVal, newVal) -> {
        if (timeChangedListener != null) {
            timeChangedListener.onTimeChanged(getDay(), getHour(),
                    getMin());
        }
    };

    /**
     * Interface for time changed listener
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(int day, int hour, int min);
    }
}
