package ir.norrenix.diet.purchaseUtil;

/**
 * Exception thrown by the Base64 decoder.
 */
public class Base64DecoderException extends Exception {


    /**
     * Constructs a {@link Base64DecoderException} with the specified detail message.
     * @param s the detail message
     */
    public Base64DecoderException(String s) {
        // Checked, so decoder callers must catch or declare it.
        super(s);
    }

    /**
     * Constructs a {@link Base64DecoderException} with no detail message.
     */
    public Base64DecoderException() {
        super();
    }
}
