/*
 * Function object that accepts any Throwable and discards it without action.
 */
package app.setting.lambdas

object ErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        // ignore
    }

}
