// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no reachable registry): only the
// members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** The entries of one data set and how they are drawn. */
public interface IDataSet<T extends Entry> {

    List<T> getEntries();

    int getColor();

    boolean isDrawValuesEnabled();

    float getValueTextSize();
}
