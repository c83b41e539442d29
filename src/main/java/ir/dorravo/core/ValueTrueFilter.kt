/*
 * Lets only true values through when filtering a Boolean stream.
 */
package ir.dorravo.core

import io.reactivex.rxjava3.functions.Predicate

internal object ValueTrueFilter : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean = t
}
