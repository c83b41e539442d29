/*
 * Sets a NavigationClickListener, built from the fragment and index, as the layout's click
 * listener, replacing any earlier one.
 */
package app.diet.activitylevel;

import android.widget.RelativeLayout;

public final class ClickBinding {
	public static void bindClick(final DietOverviewFragment fragment, final int index, final RelativeLayout widgetDownloadLayout) {
		widgetDownloadLayout.setOnClickListener(new NavigationClickListener(fragment, index));
	}
}
