package app.dispatch3

import androidx.lifecycle.Observer
import io.reactivex.Single

/**
 * `kind` selects the step. Only the steps the app uses are kept (the library lambdas R8 merged into
 * this class stand in their libraries): instance12 follows the insert of the server's food logs
 * with true, instance13 watches the meal-settings saving flag, which nothing reacts to.
 */
class SwitchTaskE(@JvmField val kind: Int) : io.reactivex.functions.Function<Any, Single<Boolean>>, Observer<Any> {

    override fun onChanged(value: Any) {
        // The status is only read; nothing reacts to it here.
        value as Boolean
    }

    override fun apply(input: Any): Single<Boolean> {
        input as List<*>
        return Single.just(true)
    }

    companion object {
        @JvmField val instance12 = SwitchTaskE(12)
        @JvmField val instance13 = SwitchTaskE(13)
    }
}
