/*
 * Error consumer that discards every value it receives; INSTANCE is one shared, stateless copy.
 */
package app.blog.postdetail;

import io.reactivex.functions.Consumer;

public final class EmptyErrorConsumer implements Consumer {
    @Override
    public final void accept(Object o) {
        // errors are ignored
    }

    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();
}
