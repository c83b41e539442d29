/*
 * Packs one of thirty deferred actions into a Runnable. Each public constructor fixes an integer
 * kind from its parameter types and stores its two values. run() switches on that kind, casts the
 * values back and performs the matching action. The actions cover view tagging, fragment
 * strict-mode violations, job completion, media library callbacks, provider wiring, Sentry
 * integration hooks, unit spinners on food screens and search requests. The instance keeps no
 * other state, so each run() acts only on the objects it was built with, on whatever thread
 * executes it.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.strictmode.Violation

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.x_2

import app.dispatch2.y_2

import i5.w_2

import io.sentry.IHub
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.SentryOptions
import io.sentry.ShutdownHookIntegration
import io.sentry.android.core.AppLifecycleIntegration

import app.addfood.AddFoodBottomSheet
import app.blog.prefs.SecurePreferences
import app.foodedit.EditObnoLiaFoodSheet
import app.foodlog.edit.EditFoodLogFragment
import app.search.SearchFragment
import app.search.SearchObserver
import app.search.SearchPresenter
import app.search.SearchResultsFragment
import app.search.SearchResultsObserver
import app.search.SearchResultsPresenter
import app.username.UserNameFragment
import app.username.UserNamePresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.userName.view.TribuneUserNameFragment

import java.util.Objects
import java.util.regex.Pattern

/**
 * Runnable that performs one of several deferred actions, chosen by [kind],
 * on the [target] and [argument] passed to its constructor.
 */
class DietGenerationHandler : Runnable {

    /**
     * Picks the branch in run(). Only the private constructor sets it, and every public
     * constructor passes a fixed value from 0 to 29, so the when sees no other value.
     */
    val kind: Int
    /**
     * Receiver of the action, held as Any? and cast back in run(). Each cast matches because each
     * kind comes from exactly one constructor, whose parameter types fix both values.
     */
    val target: Any?
    val argument: Any?

    private constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * The kind is chosen by overload resolution on the static types at the call site. A caller
     * holding more loosely typed values would select a different constructor or fail to compile.
     */
    constructor(target: aa.n_2, argument: za.b_2) : this(16, target, argument)
    constructor(target: aa.p_2, argument: za.b_2) : this(15, target, argument)
    constructor(target: androidx.constraintlayout.motion.widget.i_2, argument: Array<View>) : this(0, target, argument)
    constructor(target: androidx.fragment.app.strictmode.a_2.c_2, argument: Violation) : this(1, target, argument)
    /**
     * The three constructors taking a String target differ only in the argument type. A Violation
     * gives kind 2, which throws, while SearchFragment and SearchResultsFragment give kinds 28 and
     * 29.
     */
    constructor(target: String, argument: Violation) : this(2, target, argument)
    constructor(target: JobInfoSchedulerService, argument: JobParameters) : this(3, target, argument)
    constructor(target: com.google.android.exoplayer2.audio.c_2.a_2, argument: String) : this(6, target, argument)
    constructor(target: DefaultDrmSessionManager.d_2, argument: com.google.android.exoplayer2.m_2) : this(7, target, argument)
    constructor(target: com.google.android.exoplayer2.j_2, argument: com.google.android.exoplayer2.l_2.d_2) : this(4, target, argument)
    constructor(target: com.google.android.exoplayer2.l_2, argument: x_2) : this(5, target, argument)
    constructor(target: com.google.android.exoplayer2.source.m_2, argument: w_2) : this(9, target, argument)
    /**
     * Three overloads share the e_2.a_2 target. An Exception argument selects kind 13, a String
     * kind 12 and a u6.l_2 kind 11.
     */
    constructor(target: com.google.android.exoplayer2.video.e_2.a_2, argument: Exception) : this(13, target, argument)
    constructor(target: com.google.android.exoplayer2.video.e_2.a_2, argument: String) : this(12, target, argument)
    constructor(target: com.google.android.exoplayer2.video.e_2.a_2, argument: u6.l_2) : this(11, target, argument)
    /**
     * The MediaCodec may be null. Kind 8 then still updates the counter but skips start().
     */
    constructor(target: t5.d_2, argument: MediaCodec?) : this(8, target, argument)
    constructor(target: EditObnoLiaFoodSheet, argument: List<*>) : this(25, target, argument)
    constructor(target: t6.r_2, argument: t6.r_2.b_2) : this(10, target, argument)
    constructor(target: rb.e_2, argument: rb.b_2) : this(19, target, argument)
    /**
     * The Context may be null. Kind 18 then leaves the holder unchanged.
     */
    constructor(target: jb.w_2, argument: Context?) : this(18, target, argument)
    constructor(target: v6.j_2, argument: SurfaceTexture?) : this(14, target, argument)
    constructor(target: AddFoodBottomSheet, argument: List<*>) : this(23, target, argument)
    constructor(target: Map.Entry<*, *>, argument: va.a_2) : this(17, target, argument)
    constructor(target: EditFoodLogFragment, argument: List<*>) : this(24, target, argument)
    constructor(
        target: SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget,
        argument: SentryOptions
    ) : this(20, target, argument)

    /**
     * Kinds 20 and 21 both take SentryOptions and are told apart only by the target type.
     */
    constructor(target: IHub, argument: SentryOptions) : this(21, target, argument)
    constructor(target: AppLifecycleIntegration, argument: IHub) : this(22, target, argument)
    constructor(target: UserNameFragment, argument: String) : this(26, target, argument)
    constructor(target: TribuneUserNameFragment, argument: String) : this(27, target, argument)
    constructor(target: String, argument: SearchFragment) : this(28, target, argument)
    constructor(target: String, argument: SearchResultsFragment) : this(29, target, argument)
    /**
     * Each branch casts target and argument to the types its constructor accepted. The constructor
     * pairing is what keeps these casts from failing.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val motionController = this.target as androidx.constraintlayout.motion.widget.i_2
                val views = this.argument as Array<View>
                // A value of -1 in p skips stamping. Otherwise every view stores the current
                // System.nanoTime() under tag key p.
                if (motionController.p != -1) {
                    for (view in views) {
                        view.setTag(motionController.p, System.nanoTime())
                    }
                }
                // Likewise, q of -1 skips clearing; otherwise every view's tag under key q is set
                // to null. Stamping runs first, so if p equals q the fresh stamp is removed again.
                if (motionController.q != -1) {
                    for (index in views.indices) {
                        views[index].setTag(motionController.q, null)
                    }
                }
            }
            1 -> {
                val policy = this.target as androidx.fragment.app.strictmode.a_2.c_2
                // Hands the violation to the a method of the policy's b field; what happens next
                // is decided there.
                policy.b.a(this.argument as Violation)
            }
            2 -> {
                val violation = this.argument as Violation
                // Logs with the target string as the location, then throws the violation out of
                // run(), on whatever thread executes this Runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + this.target as String, violation)
                throw violation
            }
            3 -> {
                val jobInfoSchedulerService = this.target as JobInfoSchedulerService
                val jobParameters = this.argument as JobParameters
                // The false argument tells JobScheduler the job needs no reschedule.
                jobInfoSchedulerService.jobFinished(jobParameters, false)
            }
            4 -> {
                val exoPlayerImpl = this.target as com.google.android.exoplayer2.j_2
                val update = this.argument as com.google.android.exoplayer2.l_2.d_2
                // Subtracts update.c from w and stores the result. For example, w = 3 and c = 2
                // leaves 1, so the block below is skipped until a later update brings the count to
                // 0.
                val pendingAcks = exoPlayerImpl.w - update.c
                exoPlayerImpl.w = pendingAcks
                // The flags d and f decide whether e and g are copied. Setting y records that e
                // was taken, and y is read below to decide on a position discontinuity.
                if (update.d) {
                    exoPlayerImpl.x = update.e
                    exoPlayerImpl.y = true
                }
                if (update.f) {
                    exoPlayerImpl.z = update.g
                }
                if (pendingAcks == 0) {
                    val newTimeline: g0_2 = update.b.a
                    // When E.a.r() is false and newTimeline.r() is true, F resets to -1 and G to
                    // 0.
                    if (!exoPlayerImpl.E.a.r() && newTimeline.r()) {
                        exoPlayerImpl.F = -1
                        exoPlayerImpl.G = 0L
                    }
                    // When newTimeline.r() is false, it is cast to y_2. Its list i must match l in
                    // size, as checked by util.a_2.d, and each entry of l then takes the timeline
                    // at the same index.
                    if (!newTimeline.r()) {
                        val timelines = (newTimeline as y_2).i
                        com.google.android.exoplayer2.util.a_2.d(timelines.size == exoPlayerImpl.l.size)
                        for (index in timelines.indices) {
                            exoPlayerImpl.l[index].b = timelines[index] as g0_2
                        }
                    }
                    // The discontinuity stays true only when y is set and either update.b.b
                    // differs from E.b or update.b.d differs from E.s. If both are equal, or y is
                    // unset, it becomes false and startPosition takes the constant
                    // -9223372036854775807L.
                    var positionDiscontinuity = true
                    val startPosition: Long
                    if (exoPlayerImpl.y) {
                        if (update.b.b == exoPlayerImpl.E.b && update.b.d == exoPlayerImpl.E.s) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // Inside a discontinuity, m0 computes startPosition from the new
                            // timeline. If newTimeline.r() or update.b.b.a() is true, update.b.d
                            // is used unchanged instead.
                            if (!newTimeline.r() && !update.b.b.a()) {
                                val playbackInfo = update.b
                                startPosition = exoPlayerImpl.m0(newTimeline, playbackInfo.b, playbackInfo.d)
                            } else {
                                startPosition = update.b.d
                            }
                        } else {
                            startPosition = -9223372036854775807L
                        }
                    } else {
                        startPosition = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // y is cleared before r0 runs, so the next update starts without the flag. r0
                    // receives x and z as last copied by this or an earlier update.
                    exoPlayerImpl.y = false
                    exoPlayerImpl.r0(update.b, 1, exoPlayerImpl.z, false, positionDiscontinuity, exoPlayerImpl.x, startPosition, -1)
                }
            }
            5 -> {
                val playerInternal = this.target as com.google.android.exoplayer2.l_2
                val message = this.argument as x_2
                // An ExoPlaybackException from c is logged and rethrown wrapped in a
                // RuntimeException, so it leaves run() unchecked.
                try {
                    playerInternal.c(message)
                } catch (error: ExoPlaybackException) {
                    com.google.android.exoplayer2.util.b_2.b(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        error
                    )
                    throw RuntimeException(error)
                }
            }
            6 -> {
                val listenerHandler = this.target as com.google.android.exoplayer2.audio.c_2.a_2
                val str = this.argument as String
                // Forwards the string to b.A. Kinds 11 to 13 follow the same pattern, each calling
                // a different method on b.
                listenerHandler.b.A(str)
            }
            7 -> {
                val reference = this.target as DefaultDrmSessionManager.d_2
                val format = this.argument as com.google.android.exoplayer2.m_2
                val manager = reference.`this$0`
                // A session is obtained only when p is non-zero and reference.c is false. The
                // result goes into reference.b, and the reference joins the manager's n
                // collection.
                if (manager.p != 0 && !reference.c) {
                    val looper = manager.t
                    // Throws NullPointerException when t is null, before d is ever called.
                    Objects.requireNonNull(looper)
                    reference.b = manager.d(looper, reference.a, format, false)
                    reference.`this$0`.n.add(reference)
                }
            }
            8 -> {
                val codecCallback = this.target as t5.d_2
                val mediaCodec = this.argument as MediaCodec?
                synchronized(codecCallback.a) {
                    // When l is true the branch does nothing at all, not even the decrement.
                    if (!codecCallback.l) {
                        // Example: k = 2 becomes 1 and nothing more happens. k = 1 becomes 0, so
                        // b() runs and then start(). k = 0 becomes -1, and d receives a new
                        // IllegalStateException.
                        codecCallback.k = codecCallback.k - 1L
                        val pending = codecCallback.k
                        if (pending <= 0L) {
                            if (pending < 0L) {
                                codecCallback.d(IllegalStateException())
                            } else {
                                codecCallback.b()
                                if (mediaCodec != null) {
                                    // Start failures go to d. An IllegalStateException is passed
                                    // as is and any other Exception is wrapped in one, so d always
                                    // receives an IllegalStateException.
                                    try {
                                        mediaCodec.start()
                                    } catch (error: IllegalStateException) {
                                        codecCallback.d(error)
                                    } catch (error: Exception) {
                                        codecCallback.d(IllegalStateException(error))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            9 -> {
                val mediaPeriod = this.target as com.google.android.exoplayer2.source.m_2
                val seekMap = this.argument as w_2
                // K takes the seek map itself only when D is null. Otherwise it takes a new
                // w_2.b_2 built from the constant and 0L.
                mediaPeriod.K = if (mediaPeriod.D == null) seekMap else w_2.b_2(-9223372036854775807L, 0L)
                mediaPeriod.L = seekMap.i()
                // M is true only when R equals -1 and seekMap.i() returns -9223372036854775807L.
                // That makes N 7; otherwise N is 1.
                val unknownLength = mediaPeriod.R == -1L && seekMap.i() == -9223372036854775807L
                mediaPeriod.M = unknownLength
                mediaPeriod.N = if (unknownLength) 7 else 1
                (mediaPeriod.g as com.google.android.exoplayer2.source.n_2).u(
                    mediaPeriod.L, seekMap.c(), mediaPeriod.M
                )
                // x() runs only while H is false.
                if (!mediaPeriod.H) {
                    mediaPeriod.x()
                }
            }
            10 -> {
                val networkObserver = this.target as t6.r_2
                val listener = this.argument as t6.r_2.b_2
                // d is read under lock c, but the listener is called after the lock is released,
                // so the callback never holds c.
                val networkType = synchronized(networkObserver.c) {
                    networkObserver.d
                }
                listener.a(networkType)
            }
            11 -> {
                val eventDispatcher = this.target as com.google.android.exoplayer2.video.e_2.a_2
                val videoSize = this.argument as u6.l_2
                eventDispatcher.b.a(videoSize)
            }
            12 -> {
                val eventDispatcher = this.target as com.google.android.exoplayer2.video.e_2.a_2
                val str = this.argument as String
                eventDispatcher.b.l(str)
            }
            13 -> {
                val eventDispatcher = this.target as com.google.android.exoplayer2.video.e_2.a_2
                val exc = this.argument as Exception
                eventDispatcher.b.U(exc)
            }
            14 -> {
                val glView = this.target as v6.j_2
                val texture = this.argument as SurfaceTexture?
                val surfaceTexture = glView.g
                // The old texture and surface are saved before the fields change, so they can be
                // released after listeners receive the new Surface.
                val surface = glView.h
                val newSurface = Surface(texture)
                glView.g = texture
                glView.h = newSurface
                for (listener in glView.a) {
                    listener.u(newSurface)
                }
                // Releasing last means every listener has already been handed newSurface before
                // the old pair goes away. Null old fields are skipped.
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
            }
            15 -> {
                val optionalProvider = this.target as aa.p_2
                val provider = this.argument as za.b_2
                // b must still equal aa.o_2.a. A second call finds b already replaced and throws.
                if (optionalProvider.b != aa.o_2.a) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The swap runs under the object's lock: the handler in a is taken, a is cleared
                // and b is set. handler.d is then called outside the lock.
                val handler = synchronized(optionalProvider) {
                    val pendingHandler = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = provider
                    pendingHandler
                }
                handler.d(provider)
            }
            16 -> {
                val lazySet = this.target as aa.n_2
                val provider = this.argument as za.b_2
                synchronized(lazySet) {
                    // While b is null, providers queue in a without being resolved. Once b exists,
                    // get() is called at once and its value added to b.
                    if (lazySet.b == null) {
                        lazySet.a.add(provider)
                    } else {
                        lazySet.b.add(provider.get())
                    }
                }
            }
            17 -> {
                // Only the entry's key is used: it is cast to va.b_2 and receives the event. The
                // entry's value is ignored.
                val entry = this.target as Map.Entry<*, *>
                val event = this.argument as va.a_2
                (entry.key as va.b_2).a(event)
            }
            18 -> {
                val prefsHolder = this.target as jb.w_2
                val context = this.argument as Context?
                if (prefsHolder.a == null && context != null) {
                    prefsHolder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            19 -> {
                val transportManager = this.target as rb.e_2
                val pending = this.argument as rb.b_2
                // Unpacks the two fields of pending and passes them to e.
                transportManager.e(pending.a, pending.b)
            }
            20 -> {
                // Kinds 20 to 22 each call a static method of the named integration class with
                // both stored values.
                SendCachedEnvelopeFireAndForgetIntegration.a(
                    this.target as SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget,
                    this.argument as SentryOptions
                )
            }
            21 -> {
                ShutdownHookIntegration.b(this.target as IHub, this.argument as SentryOptions)
            }
            22 -> {
                AppLifecycleIntegration.V(
                    this.target as AppLifecycleIntegration, this.argument as IHub
                )
            }
            23 -> {
                val addFoodBottomSheet = this.target as AddFoodBottomSheet
                val unitList = this.argument as List<*>
                (addFoodBottomSheet.findCachedViewById(R.id.spinner) as Spinner?)?.setSelection(unitList.size - 1)
                // The last unit in the list becomes the selection: the spinner moves to index size
                // - 1, and the food's primaryFoodUnit takes that unit's id. An empty list makes
                // last() throw NoSuchElementException. A missing spinner or food value is skipped.
                val food = addFoodBottomSheet.getViewModel().food.value
                food?.primaryFoodUnit = (unitList.last() as UnitId).id
            }
            24 -> {
                val editFoodLogFragment = this.target as EditFoodLogFragment
                val unitList = this.argument as List<*>
                // binding!! throws if the view binding is null. Unlike kind 23, the spinner lookup
                // here is not null-safe.
                val editFoodLogBinding = editFoodLogFragment.binding!!
                editFoodLogBinding.mealSpinner.setSelection(unitList.size - 1)
                // The unit update is skipped when selectedFoodLog holds no value. An empty list
                // again makes last() throw.
                val foodLog = editFoodLogFragment.getViewModel().selectedFoodLog.value?.foodLog
                foodLog?.unit = (unitList.last() as UnitId).id
            }
            25 -> {
                val editObnoLiaFoodSheet = this.target as EditObnoLiaFoodSheet
                val unitList = this.argument as List<*>
                // Same steps as kind 24, using typeSpinner and the package food's primaryFoodUnit.
                val editZenveZoBinding = editObnoLiaFoodSheet.binding!!
                editZenveZoBinding.typeSpinner.setSelection(unitList.size - 1)
                val food = editObnoLiaFoodSheet.getViewModel().packageFood.value?.food
                food?.primaryFoodUnit = (unitList.last() as UnitId).id
            }
            // Kinds 26 and 27, the username checks, moved to app/dispatch/DispatchRunnable.kt and run there.
            26 -> {
                // Builds a DispatchRunnable with the same pair and runs it at once on the current
                // thread.
                DispatchRunnable(this.target as UserNameFragment, this.argument as String).run()
            }
            27 -> {
                DispatchRunnable(this.target as TribuneUserNameFragment, this.argument as String).run()
            }
            28 -> {
                val query = this.target as String
                val obj2 = this.argument as SearchFragment
                // Nothing happens when the text equals the fragment's current query, so posting
                // the same text twice sends only one request.
                if (query != obj2.query) {
                    // Before the request, old results are cleared and the query stored. emptyView
                    // is set to GONE (8), searchingFor shows the searchFor string formatted with
                    // the query, and the loading container becomes VISIBLE (0).
                    obj2.adapter?.clear()
                    obj2.query = query
                    (obj2.findCachedViewById(R.id.emptyView) as TextView?)?.visibility = 8
                    (obj2.findCachedViewById(R.id.searchingFor) as TextView?)?.text =
                        obj2.resources.getString(R.string.searchFor).format(obj2.query)
                    (obj2.findCachedViewById(R.id.containerLoading) as LinearLayout?)?.visibility = 0
                    // Reads the token stored under key nu. Without a token no request is sent, and
                    // the loading container stays visible.
                    val token = SecurePreferences.getInstance(obj2.requireContext())
                        .getToken("nu")
                    if (token != null) {
                        // A null presenter likewise sends no request and leaves the loading state
                        // shown.
                        val presenter = obj2.presenter as SearchPresenter?
                        if (presenter != null) {
                            // Run the request on the io scheduler and deliver the result on the main thread.
                            val single = presenter.repository.search(token, query).j(uf.a_2.c)
                            val mainScheduler = ce.a_2.a()
                            val observer = SearchObserver(presenter)
                            Objects.requireNonNull(observer, "observer is null")
                            // A NullPointerException passes through unchanged. Any other Throwable
                            // goes to e.b_2.f and is then thrown as a NullPointerException with
                            // message subscribeActual failed and the original as its cause.
                            try {
                                single.a(ne.i_2.a_2(observer, mainScheduler))
                            } catch (error: NullPointerException) {
                                throw error
                            } catch (error: Throwable) {
                                e.b_2.f(error)
                                val failure = NullPointerException("subscribeActual failed")
                                failure.initCause(error)
                                throw failure
                            }
                        }
                    }
                }
            }
            else -> {
                // Reached only for kind 29, from the last constructor. It mirrors kind 28 with
                // findByText and SearchResultsObserver, but stores the query before clearing the
                // adapter.
                val query2 = this.target as String
                val obj3 = this.argument as SearchResultsFragment
                if (query2 != obj3.query) {
                    obj3.query = query2
                    obj3.adapter?.clear()
                    (obj3.findCachedViewById(R.id.emptyView) as TextView?)?.visibility = 8
                    (obj3.findCachedViewById(R.id.searchingFor) as TextView?)?.text =
                        obj3.resources.getString(R.string.searchFor).format(obj3.query)
                    (obj3.findCachedViewById(R.id.containerLoading) as LinearLayout?)?.visibility = 0
                    // Same token lookup as kind 28: with no token, or a null presenter, no request
                    // is sent.
                    val token = SecurePreferences.getInstance(obj3.requireContext())
                        .getToken("nu")
                    if (token != null) {
                        val presenter = obj3.presenter as SearchResultsPresenter?
                        if (presenter != null) {
                            // Run the request on the io scheduler and deliver the result on the main thread.
                            val single = presenter.repository.findByText(token, query2).j(uf.a_2.c)
                            val mainScheduler = ce.a_2.a()
                            val observer = SearchResultsObserver(presenter)
                            Objects.requireNonNull(observer, "observer is null")
                            // Error handling matches kind 28: a NullPointerException is rethrown
                            // as is, and any other Throwable is reported and rethrown wrapped in a
                            // NullPointerException.
                            try {
                                single.a(ne.i_2.a_2(observer, mainScheduler))
                            } catch (error: NullPointerException) {
                                throw error
                            } catch (error: Throwable) {
                                e.b_2.f(error)
                                val failure = NullPointerException("subscribeActual failed")
                                failure.initCause(error)
                                throw failure
                            }
                        }
                    }
                }
            }
        }
    }
}
