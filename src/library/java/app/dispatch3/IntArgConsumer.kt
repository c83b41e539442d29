/*
 * Carries one integer and hands it to whichever receiver a caller passes in, so one object can act
 * as a function, event, consumer or view action. Only perform reads kind; accept, apply and invoke
 * cast their input and pass value straight on.
 */
package app.dispatch3

import app.BasePresenter
import app.PathProvider
import app.dorlavik.callbacks.DiseaseCallback
import app.dorlavik.callbacks.HatedFoodsCallback
import app.dorlavik.callbacks.HatedFoodsListCallback
import app.media.util.ListenerQueue
import app.media.util.ValueConsumer
import app.util.callback.FunctionCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.c_2

class IntArgConsumer(
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : FunctionCallback<Any, Any?>, ListenerQueue.Event<Any>, ValueConsumer<Any>, BasePresenter.ViewAction<Any> {

    override fun accept(input: Any) {
        (input as c_2.a_2).d(value)
    }

    override fun apply(input: Any): Any? {
        (input as PathProvider).setVersion(value)
        // Always null, so apply is used only for the setVersion side effect.
        return null
    }

    override fun perform(view: Any) {
        when (kind) {
            3 -> (view as DiseaseCallback).onDiseaseSelected(value)
            4 -> (view as HatedFoodsCallback).onHatedFoodRemoved(value)
            5 -> (view as HatedFoodsCallback).onHatedFoodSelected(value)
            else -> (view as HatedFoodsListCallback).onHatedFoodCountChanged(value)
        }
    }

    override fun invoke(input: Any) {
        (input as Player.c_2).M(value)
    }
}
