package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import ir.norrenix.diet.user.data.remote.params.RegisterUserParams;

/**
 * The app's main preferences: the signed-in user's tokens and profile, plus the flags the screens
 * keep. One instance per process, built from the application context. Screens that need a key
 * with no getter here read and write {@link #prefs} directly.
 */
public class UserPreferences {

    private static final String NAME = "bentoMainPreferences";

    private static volatile UserPreferences instance;

    public final SharedPreferences prefs;

    private UserPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking, so only the first caller builds the instance; later context
     * arguments are not used.
     */
    public static UserPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (UserPreferences.class) {
                if (instance == null) {
                    instance = new UserPreferences(context);
                }
            }
        }
        return instance;
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void setToken(String token) {
        putString("token", token);
    }

    public String getRefreshToken() {
        return prefs.getString("refreshToken", "");
    }

    public void setRefreshToken(String refreshToken) {
        putString("refreshToken", refreshToken);
    }

    public String getId() {
        return prefs.getString("id", null);
    }

    public void setId(String id) {
        putString("id", id);
    }

    public String getName() {
        return prefs.getString("name", "");
    }

    public void setName(String name) {
        putString("name", name);
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    public void setUsername(String username) {
        putString("username", username);
    }

    public String getEmail() {
        return prefs.getString("email", "");
    }

    public void setEmail(String email) {
        putString("email", email);
    }

    public String getGender() {
        return prefs.getString("gender", "");
    }

    public void setGender(String gender) {
        putString("gender", gender);
    }

    public String getBirthday() {
        // No stored birth date reads as "0", as the other readers of "birthday" take it.
        return prefs.getString("birthday", "0");
    }

    public void setBirthday(String birthday) {
        putString("birthday", birthday);
    }

    /**
     * The chosen AppCompatDelegate night mode, under "darkMode" where App and the settings read it.
     */
    public void setThemeMode(int mode) {
        prefs.edit().putInt("darkMode", mode).apply();
    }

    /**
     * Height in centimetres, under "height" as the settings screen writes it.
     */
    public int getHeight(int defaultValue) {
        return prefs.getInt("height", defaultValue);
    }

    public void setHeight(int height) {
        prefs.edit().putInt("height", height).apply();
    }

    /**
     * Weight in kilograms, under "Weight" (capital W) as the settings screen writes it.
     */
    public float getWeight(float defaultValue) {
        return prefs.getFloat("Weight", defaultValue);
    }

    public void setWeight(float weight) {
        prefs.edit().putFloat("Weight", weight).apply();
    }

    public boolean isRegistered(boolean defaultValue) {
        return prefs.getBoolean("isRegistered", defaultValue);
    }

    public void setRegistered(boolean registered) {
        prefs.edit().putBoolean("isRegistered", registered).apply();
    }

    /**
     * The check box of the change-meal dialog; the diet overview clears it when a diet is chosen.
     */
    public boolean isPreDefinedChangeMeal() {
        return prefs.getBoolean("preDefinedChangeMeal", false);
    }

    public void setPreDefinedChangeMeal(boolean preDefinedChangeMeal) {
        prefs.edit().putBoolean("preDefinedChangeMeal", preDefinedChangeMeal).apply();
    }

    /**
     * Millis of the subscription end, as stored by the splash screen.
     */
    public long getSubscriptionExpireDate(long defaultValue) {
        return prefs.getLong("subscriptionExpireDate", defaultValue);
    }

    public String getMetrixUserId(String defaultValue) {
        return prefs.getString("metrixUserId", defaultValue);
    }

    /**
     * The analytics SDK's current session id, empty before its first session.
     */
    public String getMetrixSessionId() {
        String id = ir.dorravo.Metrix.getSessionId();
        return id != null ? id : "";
    }

    public String getAcquisitionSource(String defaultValue) {
        return prefs.getString("acquisitionSource", defaultValue);
    }

    /**
     * The stored profile as the update-user request takes it.
     */
    public RegisterUserParams getRegisterParams() {
        return new RegisterUserParams(getName(), getGender(), getWeight(0f), getBirthday(),
                getHeight(0), null, null, null, null, null, null);
    }

    /**
     * Removes every key, as on sign-out or a failed token refresh.
     */
    public void removeAllKeys() {
        prefs.edit().clear().apply();
    }
}
