package app.diet.activitylevel;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class TextColorBinding {
	/**
	 * The color is resolved against fragment.requireContext() on each call. colorRes must be a color resource
	 * id.
	 */
	public static void bindTextColor(final DietOverviewFragment fragment, final int colorRes, final TextView textView) {
		textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
	}
}
