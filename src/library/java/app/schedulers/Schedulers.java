package app.schedulers;

import io.reactivex.Scheduler;

import app.mellara.MellaRa;

import java.util.concurrent.Callable;

import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

public final class Schedulers {

    /**
     * These fields initialize in this order, then the static block runs. Each holder builds its
     * scheduler once, on first access, under the JVM's class-initialization locking.
     */
    public static final Scheduler singleScheduler = MellaRa.initScheduler(new SingleCallable());
    public static final Scheduler ioScheduler = MellaRa.initScheduler(new IoCallable());
    public static final Scheduler computationScheduler = MellaRa.initScheduler(new ComputationCallable());

    static {
        // the trampoline scheduler is read and the new-thread scheduler is created, neither is kept
        TrampolineScheduler trampolineScheduler = TrampolineScheduler.instance();
        // Reading TrampolineScheduler.instance() forces TrampolineScheduler's class initialization if that has not already happened.
        TrampolineScheduler trampolineSchedulerCopy = TrampolineScheduler.instance();
        // A failure here, as in the field initializers, escapes the static initializer, so
        // Schedulers fails to load.
        MellaRa.initScheduler(new NewThreadCallable());
    }


    public static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    public static final class SingleHolder {
        public static final Scheduler scheduler = new SingleScheduler();
    }
    public static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    public static final class IoHolder {
        public static final Scheduler scheduler = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    public static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler scheduler = new io.reactivex.internal.schedulers.IoScheduler();
    }

    public static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    public static final class NewThreadHolder {
        public static final Scheduler scheduler = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }
}
