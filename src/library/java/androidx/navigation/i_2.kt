/*
 * Gives a navigation destination a and its argument bundle b their own lifecycle registry c,
 * saved-state controller d and ViewModel store. The store lives in h's map c under this object's
 * UUID e, so it is found again by any object built with the same e. The registry's state is the
 * lower of the host state f and the cap g, and it is applied only when b() is called.
 */
package androidx.navigation

import android.content.Context
import android.os.Bundle
import java.util.UUID

public class i_2(
    context: Context,
    @JvmField val a: n_2,
    @JvmField var b: Bundle?,
    hostLifecycleOwner: androidx.lifecycle.m_2?,
    @JvmField var h: k_2?,
    @JvmField val e: UUID,
    savedState: Bundle?
) : androidx.lifecycle.m_2,
    androidx.lifecycle.g0_2,
    androidx.savedstate.c_2 {

    constructor(
        context: Context,
        destination: n_2,
        arguments: Bundle?,
        hostLifecycleOwner: androidx.lifecycle.m_2?,
        viewModel: k_2?
    ) : this(context, destination, arguments, hostLifecycleOwner, viewModel, UUID.randomUUID(), null)

    @JvmField
    var i: androidx.lifecycle.y_2? = null

    @JvmField
    val c = androidx.lifecycle.n_2(this)

    @JvmField
    val d = androidx.savedstate.b_2(this)

    /**
     * Last known host state. It starts at CREATED and is copied from the host owner's registry in
     * init when a host is given.
     */
    @JvmField
    var f: androidx.lifecycle.i_2.c_2 = androidx.lifecycle.i_2.c_2.CREATED

    /**
     * Upper bound for the registry; b() never moves it past this state.
     */
    @JvmField
    var g: androidx.lifecycle.i_2.c_2 = androidx.lifecycle.i_2.c_2.RESUMED

    init {
        d.a(savedState)
        if (hostLifecycleOwner != null) {
            // The host's lifecycle must be an androidx.lifecycle.n_2; any other type makes this
            // cast throw ClassCastException.
            f = (hostLifecycleOwner.z() as androidx.lifecycle.n_2).b
        }
    }

    override fun O0(): androidx.savedstate.a_2 = d.b

    /**
     * Creates the handle on the first call only, through a provider built on v0(), so h must
     * already be set. Later calls return the cached i.
     */
    fun a(): androidx.lifecycle.y_2? {
        if (i == null) {
            val factory = b_2(this, null)
            val store = v0()
            i = androidx.lifecycle.e0_2(store, factory).a(c_2::class.java).c
        }
        return i
    }

    // Moves the registry to whichever of the host state and the max state is lower
    fun b() {
        // The comparison uses enum ordinals. When f and g are equal, the else branch applies g,
        // which is the same state.
        if (f.ordinal < g.ordinal) {
            c.i(f)
        } else {
            c.i(g)
        }
    }

    override fun v0(): androidx.lifecycle.f0_2 {
        val viewModel = h
        check(viewModel != null) {
            "You must call setViewModelStore() on your NavHostController before " +
                "accessing the ViewModelStore of a navigation graph."
        }
        // Keeps one store per UUID. The first call for e creates and registers an empty store, and
        // later calls reuse it.
        var store = viewModel.c.get(e)
        if (store == null) {
            store = androidx.lifecycle.f0_2()
            viewModel.c.put(e, store)
        }
        return store
    }

    override fun z(): androidx.lifecycle.i_2 = c

    public open class b_2(
        owner: androidx.savedstate.c_2,
        defaultArgs: Bundle?
    ) : androidx.lifecycle.a_2(owner, null) {

        /**
         * Ignores key and modelClass and always wraps the given handle in c_2, so it only fits
         * requests for c_2 as made in a().
         */
        override fun <T : androidx.lifecycle.b0_2?> d(
            key: String,
            modelClass: Class<T>,
            handle: androidx.lifecycle.y_2
        ): T {
            @Suppress("UNCHECKED_CAST")
            return c_2(handle) as T
        }
    }

    public open class c_2(@JvmField var c: androidx.lifecycle.y_2?) : androidx.lifecycle.b0_2()
}
