package ir.norrenix.diet;

/**
 * Build constants the code reads. This build is the Google Play one: the market name matches the
 * "play" the app sends as x-deviceType and as the version-check market.
 */
public final class BuildConfig {
    public static final String MARKET_NAME = "play";
}
