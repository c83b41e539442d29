package rx.schedulers;

import java.util.Objects;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Holds the shared scheduler instances. Each holder's instance is checked
 * for null when this class is initialized.
 */
public final class Schedulers {

    /**
     * Reading each holder's INSTANCE triggers that holder's class initialization, so every
     * scheduler is constructed while this class initializes, in the order computation, io,
     * new-thread, single.
     */
    public static final Scheduler computation;
    public static final Scheduler io;
    public static final Scheduler trampoline;

    static {
        Scheduler c;
        try {
            // A null result or a failure here is rethrown through ExceptionHelper.f, which makes
            // initialization of Schedulers itself fail.
            c = ComputationHolder.INSTANCE;
            Objects.requireNonNull(c, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.f(e);
        }
        computation = c;

        Scheduler ioScheduler;
        try {
            ioScheduler = IoHolder.INSTANCE;
            Objects.requireNonNull(ioScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.f(e);
        }
        io = ioScheduler;

        // The NewThread and Single instances are only checked and never stored in a field.
        try {
            Objects.requireNonNull(NewThreadHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.f(e);
        }

        // trampoline comes straight from TrampolineScheduler.instance(), with no holder and no null check.
        trampoline = TrampolineScheduler.instance();

        try {
            Objects.requireNonNull(SingleHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.f(e);
        }
    }

    /**
     * Holds the Single Scheduler instance.
     */
    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    /**
     * Holds the NewThread Scheduler instance.
     */
    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    /**
     * Holds the IO Scheduler instance.
     */
    public static final class IoHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    /**
     * Holds the Computation Scheduler instance.
     */
    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }
}
