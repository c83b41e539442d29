package app.diet.activitylevel;

/**
 * Single-method callback that receives a DorlaVikFastingDaysFragment instance.
 */
public interface StateListener {
	void onStateChanged(final DorlaVikFastingDaysFragment binding);
}
