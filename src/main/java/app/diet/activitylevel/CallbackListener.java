/*
 * Callback with one method that is handed a DietOverviewFragment instance.
 */
package app.diet.activitylevel;

public interface CallbackListener {
	void onCallback(final DietOverviewFragment binding);
}
