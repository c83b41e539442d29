/*
 * Discards any response it receives, just as NoOpResponseConsumer does.
 */
package app.setting.lambdas

import ir.norrenix.diet.network.models.BaseResponse

internal object NoOpResponseHandler : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {}
}
