/*
 * Casts each item to Boolean, so any non-Boolean item throws ClassCastException; counterpart of
 * FalseFilter.
 */
package ir.dorravo.network

import io.reactivex.functions.Predicate

/**
 * Passes only `true` values.
 * */
internal object TrueFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it as Boolean
    }
}
