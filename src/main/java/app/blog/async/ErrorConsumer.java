/*
 * RxJava consumer shared through two constants: mode 0 discards what it receives, and any other
 * mode casts it to Throwable and prints its stack trace.
 */
package app.blog.async;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final int mode;

    public ErrorConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object t) {
        switch (mode) {
            case 0:
                break;
            default:
                ((Throwable) t).printStackTrace();
                break;
        }
    }
    public static final ErrorConsumer IGNORE_ERRORS = new ErrorConsumer(0);
    public static final ErrorConsumer PRINT_ERRORS = new ErrorConsumer(1);
}
