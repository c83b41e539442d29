package rx.schedulers;

import java.util.Objects;

import kf.b_2;
import kf.f_2;
import kf.g_2;
import kf.o_2;
import kf.p_2;

import nf.e_2;

import we.v_2;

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
    public static final v_2 computation;
    public static final v_2 io;
    public static final v_2 trampoline;

    static {
        v_2 c;
        try {
            // A null result or a failure here is rethrown through e_2.f, which makes
            // initialization of Schedulers itself fail.
            c = ComputationHolder.INSTANCE;
            Objects.requireNonNull(c, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw e_2.f(e);
        }
        computation = c;

        v_2 ioScheduler;
        try {
            ioScheduler = IoHolder.INSTANCE;
            Objects.requireNonNull(ioScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw e_2.f(e);
        }
        io = ioScheduler;

        // The NewThread and Single instances are only checked and never stored in a field.
        try {
            Objects.requireNonNull(NewThreadHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw e_2.f(e);
        }

        // trampoline comes straight from p_2.a, with no holder and no null check.
        trampoline = p_2.a;

        try {
            Objects.requireNonNull(SingleHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw e_2.f(e);
        }
    }

    /**
     * Holds the Single Scheduler instance.
     */
    public static final class SingleHolder {
        public static final v_2 INSTANCE = new g_2();
    }

    /**
     * Holds the NewThread Scheduler instance.
     */
    public static final class NewThreadHolder {
        public static final v_2 INSTANCE = new f_2();
    }

    /**
     * Holds the IO Scheduler instance.
     */
    public static final class IoHolder {
        public static final v_2 INSTANCE = new b_2();
    }

    /**
     * Holds the Computation Scheduler instance.
     */
    public static final class ComputationHolder {
        public static final v_2 INSTANCE = new o_2();
    }
}
