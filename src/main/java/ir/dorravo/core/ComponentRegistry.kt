package ir.dorravo.core

import ir.dorravo.di.MetrixComponent

/**
 * The SDK's object graph, set once the SDK has started ([isReady]); reading it earlier throws.
 */
object ComponentRegistry {
    @JvmStatic
    lateinit var metrixComponent: MetrixComponent

    val isReady: Boolean get() = ::metrixComponent.isInitialized
}
