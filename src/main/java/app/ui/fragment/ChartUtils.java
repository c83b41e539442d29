/*
 * Appends an Entry's y value, boxed as a Float, to the given list, ignoring x.
 */
package app.ui.fragment;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public final class ChartUtils {
    public static void addYValue(Entry e, ArrayList<Float> arrayList) {
        arrayList.add(Float.valueOf(e.getY()));
    }
}
