/*
 * Adapts a request for several permissions to an intent-based result flow. a builds the request
 * intent from a String array. b answers early, without an intent, when every name passes its
 * check. c turns the returned intent into a map from name to boolean.
 */
package d;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import t.h_2;

public final class b_2 extends a_2 {
    public b_2() { }

    @Override
    public Intent a(Context context, Object o) {
        String[] input = (String[]) o;
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    @Override
    public a_2.a_3 b(Context context, Object o) {
        String[] input = (String[]) o;
        // Null or empty input gives an empty-map result at once. Otherwise each name is stored
        // with whether its check returned 0, and the early result is given only if all passed. For
        // example, {A, B} where B fails yields null.
        if (input != null && input.length != 0) {
            h_2 mm = new t.a_2<>();
            boolean allGranted = true;

            for (String p : input) {
                boolean granted = g0.a_2.a(context, p) == 0;
                mm.put(p, granted);
                if (!granted)
                    allGranted = false;
            }

            return allGranted ? new a_2.a_3<>(mm) : null;
        } else {
            return new a_2.a_3<>(Collections.emptyMap());
        }
    }

    @Override
    public Object c(int resultCode, Intent intent) {
        Map map;
        // A result code other than -1, a null intent or a missing extra gives an empty map.
        // Otherwise name i maps to whether grant result i is 0, and a repeated name keeps its last
        // value.
        if (resultCode != -1) {
            map = Collections.emptyMap();
        } else if (intent == null) {
            map = Collections.emptyMap();
        } else {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                map = new HashMap();

                int i = 0;

                for (int length = permissions.length; i < length; ++i) {
                    map.put(permissions[i], grantResults[i] == 0);
                }
            } else {
                map = Collections.emptyMap();
            }
        }

        return map;
    }
}
