/*
 * One shared, stateless function object that does nothing when called.
 */
package app.meal

object UnitLambda : () -> Unit {
    override fun invoke() {
    }
}
