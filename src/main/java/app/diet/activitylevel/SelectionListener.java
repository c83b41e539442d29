/*
 * Callback with one method that is handed a PregnancyFragment instance.
 */
package app.diet.activitylevel;

public interface SelectionListener {
	void onSelected(final PregnancyFragment binding);
}
