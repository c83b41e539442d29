/*
 * CountDownLatch that abort can release early; once aborted, both await methods throw
 * AbortedException instead of returning.
 */
package ir.norrenix.diet.purchaseUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AbortableCountDownLatch extends CountDownLatch {
    public boolean aborted = false;

    public AbortableCountDownLatch(int count) {
        super(count);
    }

    public void abort() {
        if (this.getCount() == 0) return;

        // The flag is set before counting down, so a thread released by await sees it. A latch
        // already at zero returns above and is never marked aborted.
        this.aborted = true;
        while (this.getCount() > 0) this.countDown();
    }

    @Override
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        boolean result = super.await(timeout, unit);

        if (this.aborted) throw new AbortedException();

        return result;
    }

    @Override
    public void await() throws InterruptedException {
        super.await();

        if (this.aborted) throw new AbortedException();
    }

    /**
     * Extends InterruptedException, so existing catch blocks for interruption also catch an abort.
     */
    public static class AbortedException extends InterruptedException {
    }
}
