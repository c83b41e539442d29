/*
 * Callback with one method that is handed a DiseaseFragment instance.
 */
package app.diet.activitylevel;

public interface ItemListener {
	void onItem(final DiseaseFragment binding);
}
