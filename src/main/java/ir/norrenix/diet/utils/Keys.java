/*
 * Loads the native library "app" when the class is first used; each method returns a string
 * supplied by that native code.
 */
package ir.norrenix.diet.utils;

public class Keys {
    static {
        System.loadLibrary("app");
    }

    public static native String getBaseUrl();

    public static native String getBaseUrlShare();

    public static native String getBaseUrlShop();

    public static native String getTribuneBaseUrl();

    public static native String getGoogleAppKey();

    public static native String getOneSignalApiKey();

}
