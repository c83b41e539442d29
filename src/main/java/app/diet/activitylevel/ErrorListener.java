/*
 * Callback with one method that is handed a HatedFoodsFragment instance.
 */
package app.diet.activitylevel;

public interface ErrorListener {
	void onError(final HatedFoodsFragment binding);
}
