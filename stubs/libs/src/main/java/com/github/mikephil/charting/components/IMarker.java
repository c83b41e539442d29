// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no reachable registry): only the
// members the app calls.
package com.github.mikephil.charting.components;

/** A view shown over a chart for a selected entry. */
public interface IMarker {
}
