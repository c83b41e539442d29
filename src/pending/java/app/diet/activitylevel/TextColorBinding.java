package app.diet.activitylevel;

import android.widget.TextView;

import compat.ContextColors;

public final class TextColorBinding {
	/**
	 * The color is resolved against fragment.x3() on each call. colorRes must be a color resource
	 * id.
	 */
	public static void bindTextColor(final DietOverviewFragment fragment, final int colorRes, final TextView textView) {
		textView.setTextColor(ContextColors.getColor(fragment.x3(), colorRes));
	}
}
