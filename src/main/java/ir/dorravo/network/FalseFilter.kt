/*
 * Predicate passing only false values; any non-Boolean item throws ClassCastException.
 */
package ir.dorravo.network

import io.reactivex.functions.Predicate

internal object FalseFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return !(it as Boolean)
    }
}
