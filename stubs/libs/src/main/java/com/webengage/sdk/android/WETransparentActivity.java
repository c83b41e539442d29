// Stand-in for WETransparentActivity (WebEngage's own invisible activity, not in android-sdk 3.18.4, the version
// served): App only checks activities against it, to leave WebEngage's activity out of start/stop tracking.
package com.webengage.sdk.android;

import android.app.Activity;

public class WETransparentActivity extends Activity {
}
