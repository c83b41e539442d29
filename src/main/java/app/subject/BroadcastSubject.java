/*
 * Passes each item it receives as an Observer on to every Observer subscribed at that moment, and
 * replays nothing to late subscribers. Subscribers live in a copy-on-write array swapped by
 * compare-and-set, so onNext iterates a stable snapshot while subscribing and disposing rebuild
 * the array. A terminal event swaps in the TERMINATED sentinel. After that, each new subscriber
 * gets onError with the stored error, or onComplete, at once.
 */
package app.subject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class BroadcastSubject<T> extends AbstractSubject<T> {

    /**
     * Both sentinels are zero-length but distinct instances, and they are compared by identity to
     * tell a finished subject from one with no subscribers.
     */
    public static final Subscriber[] TERMINATED = new Subscriber[0];
    public static final Subscriber[] EMPTY = new Subscriber[0];
    public final AtomicReference<Subscriber[]> subscribers;
    public Throwable error;

    public BroadcastSubject() {
        this.subscribers = new AtomicReference<Subscriber[]>(EMPTY);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // After termination, an incoming upstream is disposed at once; otherwise the Disposable is
        // not kept.
        if (subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Subscriber<T> ps = new Subscriber<T>(observer, this);
        // onSubscribe runs before the add, so the observer may dispose during it; the check after
        // the add then removes such a subscriber.
        observer.onSubscribe(ps);

        boolean add;
        for (;;) {
            Subscriber[] current = subscribers.get();
            if (current == TERMINATED) {
                add = false;
                break;
            }

            int n = current.length;
            Subscriber[] next = new Subscriber[n + 1];
            System.arraycopy(current, 0, next, 0, n);
            next[n] = ps;

            // A failed CAS means another thread swapped the array, so the loop copies again from
            // the fresh value.
            if (subscribers.compareAndSet(current, next)) {
                add = true;
                break;
            }
        }

        if (add) {
            if (ps.get()) {
                remove(ps);
            }
        } else {
            Throwable err = error;
            if (err != null) {
                observer.onError(err);
            } else {
                observer.onComplete();
            }
        }
    }

    public void remove(Subscriber<T> ps) {
        for (;;) {
            Subscriber[] a = subscribers.get();
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int n = a.length;
            int j = -1;

            for (int i = 0; i < n; i++) {
                // Matching is by identity; a subscriber that is not in the array leaves it
                // unchanged.
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            Subscriber[] b;

            if (n == 1) {
                b = EMPTY;
            } else {
                // For example, with n 3 and j 1, a[0] is copied to b[0] and a[2] to b[1].
                b = new Subscriber[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        if (subscribers.get() == TERMINATED) {
            return;
        }

        // getAndSet hands the old array to only one caller, so two racing onComplete calls cannot
        // deliver completion twice.
        for (Subscriber s : subscribers.getAndSet(TERMINATED)) {
            if (!s.get()) {
                s.downstream.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        Objects.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(t);
            return;
        }
        // The error is stored before the swap, so a subscriber that finds TERMINATED reports this
        // error rather than completing.
        error = t;

        for (Subscriber s : subscribers.getAndSet(TERMINATED)) {
            if (s.get()) {
                // A disposed subscriber's error goes to the global handler instead, so it is not
                // lost.
                RxJavaPlugins.onError(t);
            } else {
                s.downstream.onError(t);
            }
        }
    }

    @Override
    public void onNext(T t) {
        Objects.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Subscribers added during this loop miss the current item, and disposed ones are skipped.
        for (Subscriber<T> s : subscribers.get()) {
            if (!s.get()) {
                s.downstream.onNext(t);
            }
        }
    }

    /**
     * The AtomicBoolean value is the disposed flag; compareAndSet lets dispose remove the entry
     * only once.
     */
    public static final class Subscriber<T> extends AtomicBoolean implements Disposable {

        public final Observer<? super T> downstream;
        public final BroadcastSubject<T> parent;

        public Subscriber(Observer<? super T> actual, BroadcastSubject<T> parent) {
            this.downstream = actual;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
