/*
 * Static helpers that turn one kind of object into another: a status into the matching API
 * exception, a bundle entry into a binder on any API level, parsed entities and plain Java objects
 * into the values hierarchy, a console performance URL, and an RSA signature check over purchase
 * data. The only shared state is the reflective method cached by getIBinder, and no call order is
 * required. Both converters recurse, so nested maps, lists and function-call children are
 * converted depth-first.
 */
package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.t0_2;

import ir.norrenix.diet.purchaseUtil.Base64;
import ir.norrenix.diet.purchaseUtil.Base64DecoderException;

import values.BoolValue;
import values.FunctionCall;
import values.MapValue;
import values.NumberValue;
import values.StringValue;
import values.Value;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * Cached reflective handle for the pre-API-18 path; it stays null until a lookup succeeds, so
     * a failed lookup is tried again on the next call.
     */
    public static Method getIBinderMethod;

    private static final String TAG = "BundleUtil";

    /**
     * Picks the resolvable subtype whenever the status's d field is non-null, otherwise the plain
     * ApiException, so callers can use instanceof to decide whether resolution is possible.
     */
    public static ApiException toApiException(Status status) {
        ApiException apiException;
        if ((status.d != null ? 1 : 0) != 0) {
            apiException = new ResolvableApiException(status);
        } else {
            apiException = new ApiException(status);
        }
        return apiException;
    }

    public static IBinder getIBinder(Bundle bundle, String key) {
        // From API 18 getBinder is public, so reflection is only used on older releases.
        if (Util.SDK_INT >= 18) {
            return bundle.getBinder(key);
        }
        Method method = getIBinderMethod;
        IBinder iBinder = null;
        if (method == null) {
            try {
                getIBinderMethod = Bundle.class.getMethod("getIBinder", String.class);
                getIBinderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i(TAG, com.google.android.exoplayer2.util.Log.appendThrowableString(
                        "Failed to retrieve getIBinder method", e));
                // Returns null while the cached field is still null, so the next call repeats the
                // lookup.
                return iBinder;
            }
            method = getIBinderMethod;
        }

        try {
            // Any reflective failure below is logged and leaves iBinder null, so callers must
            // handle a null result.
            iBinder = (IBinder) method.invoke(bundle, key);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            // Log failure.
            Log.i(TAG, com.google.android.exoplayer2.util.Log.appendThrowableString(
                    "Failed to invoke getIBinder via reflection", e));
        }
        return iBinder;
    }

    public static String buildPerformanceUrl(String projectId, String appId) {
        // For example projectId "p1" and appId "com.x" give
        // ".../project/p1/performance/app/android:com.x".
        return String.format("%s/project/%s/performance/app/android:%s",
                "https://console.firebase.google.com",
                projectId,
                appId);
    }

    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // Null or empty inputs return false rather than throwing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
            return false;
        }
        boolean verified = false;
        PublicKey key = null;
        // Key problems throw, unlike the verification step below, which only logs and returns
        // false, so a malformed public key surfaces to the caller as an exception.
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
            throw new IllegalArgumentException(e);
        } catch (Base64DecoderException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
            throw new IllegalArgumentException(e);
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // getBytes uses the platform default charset, so the signature only matches if it was
            // made over signedData in that same encoding.
            sig.update(signedData.getBytes());
            if (!sig.verify(Base64.decode(signature))) {
                Log.e("IABUtil/Security", "Signature verification failed.");
            } else {
                verified = true;
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("IABUtil/Security", "NoSuchAlgorithmException.");
        } catch (InvalidKeyException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
        } catch (SignatureException e) {
            Log.e("IABUtil/Security", "Signature exception.");
        } catch (Base64DecoderException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
        }
        return verified;
    }


    /**
     * Null yields UNDEFINED here, whereas convertObject yields NULL for null.
     */
    public static Value convertEntity(t0_2 entity) {
        if (entity == null) {
            return Value.UNDEFINED;
        }
        // The switch is on B() minus one, so B() values 2 to 5 select the four cases and any other
        // value throws.
        switch (entity.B() - 1) {
            case 1:
                if (entity.A()) {
                    return new StringValue(entity.v());
                } else {
                    // When A() is false the shared empty-string constant is returned instead of a
                    // new StringValue.
                    return Value.EMPTY_STRING;
                }
            case 2:
                if (entity.z()) {
                    return new NumberValue(entity.s());
                } else {
                    return new NumberValue(null);
                }
            case 3:
                if (entity.y()) {
                    return new BoolValue(entity.x());
                } else {
                    return new BoolValue(null);
                }
            case 4:
                // Children are converted recursively in list order, so nested entities become
                // nested FunctionCall values.
                List<t0_2> children = entity.w();
                ArrayList<Value> convertedChildren = new ArrayList<>();
                for (t0_2 child : children) {
                    convertedChildren.add(convertEntity(child));
                }

                String name = entity.u();
                return new FunctionCall(name, convertedChildren);
            default:
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
        }
    }


    public static Value convertObject(Object object) {
        if (object == null) {
            return Value.NULL;
        }
        if (object instanceof String) {
            return new StringValue((String) object);
        }
        if (object instanceof Double) {
            return new NumberValue((Double) object);
        }
        // Long and Integer are widened to double, so 3L becomes 3.0.
        if (object instanceof Long) {
            return new NumberValue(((Long) object).doubleValue());
        }
        if (object instanceof Integer) {
            return new NumberValue(((Integer) object).doubleValue());
        }
        if (object instanceof Boolean) {
            return new BoolValue((Boolean) object);
        }
        if (object instanceof Map) {
            MapValue mapValue = new MapValue();
            Map<?, ?> map = (Map<?, ?>) object;
            for (Object key : map.keySet()) {
                // The value is converted before the key is checked, so an entry with a null key is
                // dropped but its value must still be convertible or the call throws.
                Value value = convertObject(map.get(key));
                if (key != null) {
                    // Non-string keys use toString, so Integer key 7 becomes "7".
                    String name = key instanceof String ? (String) key : key.toString();
                    mapValue.put(name, value);
                }
            }
            return mapValue;
        }
        if (object instanceof List) {
            c_2 listValue = new c_2();
            List<Object> list = (List<Object>) object;
            for (Object itm : list) {
                Value value = convertObject(itm);
                // Elements are converted in the list's iteration order and each is passed to x
                // together with r().
                listValue.x(listValue.r(), value);
            }
            return listValue;
        }
        // Any other type, such as Float or an array, is rejected.
        throw new IllegalArgumentException("Invalid value type");
    }
}
