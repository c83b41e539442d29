package app.diet.activitylevel;

/**
 * Single-method interface, so a lambda taking the DorlaVikWeightFragment can implement it.
 */
public interface DorlaVikWeightFragmentCallback {
    void onEvent(DorlaVikWeightFragment fragment);
}
