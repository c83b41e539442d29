package app.diet.activitylevel;

/**
 * Single-method interface, so a lambda taking the ActiveDietResultHandler can implement it.
 */
public interface ActiveDietResultHandlerCallback {
    void onResult(ActiveDietResultHandler handler);
}
