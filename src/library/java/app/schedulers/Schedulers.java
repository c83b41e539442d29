/*
 * Builds three shared l_2 values while the class loads. Each comes from MellaRa.initScheduler with
 * a Callable that returns the field of its own nested holder class. A holder is initialized only
 * on first access, so its constructor (n_2, pe.b_2, pe.f_2 or pe.g_2) runs inside that call. Field
 * initializers and the static block run in source order, so the three public fields are set before
 * the block starts.
 */
package app.schedulers;

import ae.l_2;

import app.mellara.MellaRa;

import java.util.concurrent.Callable;

import pe.n_2;
import pe.o_2;

public final class Schedulers {

    /**
     * initScheduler throws on a null result and rethrows any failure through se.b_2.a, so a
     * failure here makes loading Schedulers itself fail.
     */
    public static final l_2 singleScheduler = MellaRa.initScheduler(new SingleCallable());
    public static final l_2 ioScheduler = MellaRa.initScheduler(new IoCallable());
    public static final l_2 computationScheduler = MellaRa.initScheduler(new ComputationCallable());

    static {
        // the trampoline scheduler is read and the new-thread scheduler is created, neither is kept
        o_2 trampolineScheduler = o_2.b;
        o_2 trampolineSchedulerCopy = o_2.b;
        // This call loads NewThreadHolder, so pe.g_2 is built during the initialization of
        // Schedulers.
        MellaRa.initScheduler(new NewThreadCallable());
    }


    public static final class SingleCallable implements Callable<l_2> {
        @Override
        public l_2 call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    public static final class SingleHolder {
        public static final l_2 scheduler = new n_2();
    }
    public static final class IoCallable implements Callable<l_2> {
        @Override
        public l_2 call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    public static final class IoHolder {
        public static final l_2 scheduler = new pe.b_2();
    }

    public static final class ComputationCallable implements Callable<l_2> {
        @Override
        public l_2 call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    public static final class ComputationHolder {
        public static final l_2 scheduler = new pe.f_2();
    }

    public static final class NewThreadCallable implements Callable<l_2> {
        @Override
        public l_2 call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    public static final class NewThreadHolder {
        public static final l_2 scheduler = new pe.g_2();
    }
}
