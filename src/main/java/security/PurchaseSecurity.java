package security;

import android.text.TextUtils;
import android.util.Log;

import ir.norrenix.diet.purchaseUtil.Base64;
import ir.norrenix.diet.purchaseUtil.Base64DecoderException;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/** Checks a market purchase: its data must carry a valid SHA1withRSA signature of the app's public key. */
public class PurchaseSecurity {

    /**
     * Empty or null input returns false. A key that fails Base64 or X.509 parsing throws
     * IllegalArgumentException instead of returning false. Any failure while checking the
     * signature is logged and gives false.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
            return false;
        }
        boolean verified = false;
        PublicKey key = null;
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // Without RSA support no purchase can be checked, so this is raised instead of
            // reporting false.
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
            sig.update(signedData.getBytes());
            // A signature that is not valid Base64 reaches the Base64DecoderException handler
            // below and yields false.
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
}
