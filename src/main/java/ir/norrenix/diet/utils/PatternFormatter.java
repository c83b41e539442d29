/*
 * Turns a picker value into text with String.format and the default locale; pattern "%02d" turns 7
 * into "07". The picker argument is not stored.
 */
package ir.norrenix.diet.utils;

import android.widget.NumberPicker;

import java.util.Locale;

public class PatternFormatter implements NumberPicker.Formatter {
    public final String pattern;

    public PatternFormatter(CNumberPicker picker, String pattern) {
        this.pattern = pattern;
    }

    @Override
    public String format(int i) {
        return String.format(Locale.getDefault(), pattern, i);
    }
}
