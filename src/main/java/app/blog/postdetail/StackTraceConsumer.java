/*
 * Error consumer whose behavior is fixed by its kind; the two shared instances cover kind 0 and
 * kind 1.
 */
package app.blog.postdetail;

import io.reactivex.functions.Consumer;

public final class StackTraceConsumer implements Consumer {
    public final int kind;

    public StackTraceConsumer(int kind) {
        this.kind = kind;
    }

    // Kind 0 ignores errors; any other kind prints their stack trace.
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                return;
            default:
                ((Throwable) o).printStackTrace();
                return;
        }
    }

    public static final StackTraceConsumer ZERO_INSTANCE = new StackTraceConsumer(0);

    public static final StackTraceConsumer ONE_INSTANCE = new StackTraceConsumer(1);
}
