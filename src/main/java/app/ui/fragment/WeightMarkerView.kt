package app.ui.fragment

import android.content.Context
import com.github.mikephil.charting.components.MarkerView

/**
 * The weight charts' marker, inflated from the given layout and attached to its chart by the
 * history fragments.
 */
class WeightMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource)
