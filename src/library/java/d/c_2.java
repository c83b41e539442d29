/*
 * Single-permission counterpart of b_2: the one name is wrapped in a one-element array for the
 * request intent, and each answer is a single Boolean.
 */
package d;

import android.content.Context;
import android.content.Intent;

public final class c_2 extends a_2 {
    public c_2() {
    }

    @Override
    public Intent a(Context context, Object o) {
        String[] permissions = new String[]{(String) o};
        return (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @Override
    public a_2.a_3 b(Context context, Object o) {
        String input = (String) o;
        // Null input answers FALSE without an intent; a check result of 0 answers TRUE, and any
        // other value returns null.
        if (input == null)
            return new a_2.a_3<>(Boolean.FALSE);
        else
            return g0.a_2.a(context, input) == 0 ? new a_2.a_3<>(Boolean.TRUE) : null;
    }

    @Override
    public Object c(int resultCode, Intent intent) {
        Boolean result;
        // FALSE unless the result code is -1 and the intent carries a non-empty grant array; then
        // only the first grant result decides.
        if (intent != null && resultCode == -1) {
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            result = grantResults != null && grantResults.length != 0 ? Boolean.valueOf(grantResults[0] == 0) : Boolean.FALSE;
        } else {
            result = Boolean.FALSE;
        }

        return result;
    }
}
