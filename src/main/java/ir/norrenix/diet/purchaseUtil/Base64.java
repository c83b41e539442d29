package ir.norrenix.diet.purchaseUtil;

/**
 * Base64 decoder of the purchase checks (the market's public key and signatures).
 */
public class Base64 {

    /**
     * Decodes the given text; text that is not Base64 throws {@link Base64DecoderException}.
     */
    public static byte[] decode(String s) throws Base64DecoderException {
        try {
            return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
