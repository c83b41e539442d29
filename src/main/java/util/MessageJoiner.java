package util;

/**
 * Builds the messages of DataBinderMapperImpl's tag errors.
 */
public final class MessageJoiner {

    private MessageJoiner() {
    }

    /** The prefix followed by the value as String.valueOf writes it ("null" for null). */
    public static String join(String prefix, Object value) {
        return prefix + value;
    }
}
