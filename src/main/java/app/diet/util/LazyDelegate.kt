/*
 * Lazy that forwards value and isInitialized to an implementation held in a public var.
 */
package app.diet.util

class LazyDelegate<T>(var implementation: Lazy<T>) : Lazy<T> {
    override val value: T
        get() = implementation.value

    override fun isInitialized(): Boolean {
        return implementation.isInitialized()
    }

}
