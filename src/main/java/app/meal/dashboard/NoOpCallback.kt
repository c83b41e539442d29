/*
 * Provides a no-argument callback that does nothing, with one shared instance kept in the
 * companion object.
 */
package app.meal.dashboard

class NoOpCallback : () -> Unit {

    override fun invoke() {
    }

    companion object {

        val instance: NoOpCallback = NoOpCallback()
    }
}
