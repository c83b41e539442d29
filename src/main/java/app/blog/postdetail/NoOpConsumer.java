package app.blog.postdetail;

import io.reactivex.functions.Consumer;

/**
 * A consumer of errors that ignores them, whatever its kind.
 */
public final class NoOpConsumer implements Consumer {
    public final int kind;

    /**
     * Any kind is accepted. accept discards every argument, null included, whatever the kind.
     */
    public NoOpConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        // nothing to do
    }

    /**
     * A consumer of kind 0 that ignores errors.
     */
    public static final NoOpConsumer ZERO_INSTANCE = new NoOpConsumer(0);

    /**
     * A consumer of kind 1 that ignores errors.
     */
    public static final NoOpConsumer ONE_INSTANCE = new NoOpConsumer(1);
}
