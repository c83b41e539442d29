/*
 * Function object that returns the fragment passed at construction on every call.
 */
package app.diet.util

import androidx.fragment.app.Fragment

class FragmentProviderLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
