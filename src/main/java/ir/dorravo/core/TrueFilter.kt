/*
 * Lets true values through a Boolean stream and drops false ones.
 */
package ir.dorravo.core

import io.reactivex.rxjava3.functions.Predicate

internal object TrueFilter: Predicate<Boolean> {
    override fun test(t: Boolean): Boolean = t
}
