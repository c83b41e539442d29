package app.blog.postdetail;

import ee.b_2;

public final class EmptyErrorConsumer implements b_2 {
    @Override
    public final void accept(Object o) {
        // errors are ignored
    }

    /**
     * The class holds no state, so this single shared instance can serve every caller.
     */
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();
}
