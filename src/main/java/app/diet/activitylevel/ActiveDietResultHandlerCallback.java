package app.diet.activitylevel;

/**
 * Hilt entry point that injects a DorlaVikTargetFragment (ContextWrappingFragment calls it on attach).
 */
public interface ActiveDietResultHandlerCallback {
    void onResult(DorlaVikTargetFragment fragment);
}
