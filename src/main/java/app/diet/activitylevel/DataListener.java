package app.diet.activitylevel;

/**
 * Single-method callback that receives a DorlaVikStartDayFragment instance.
 */
public interface DataListener {
	void onData(final DorlaVikStartDayFragment binding);
}
