/*
 * Singleton no-op function value; calling it changes no state.
 */
package app.zenvezo

object EmptyThunk : ()->Unit {
    override fun invoke() {
    }
}
