/*
 * Callback with one method that is handed a DifficultyFragment instance.
 */
package app.diet.activitylevel;

public interface ResultListener {
	void onResult(final DifficultyFragment binding);
}
