/*
 * Number consumer that converts its argument to Long and discards the result.
 */
package app.lambda

/**
 * No-op.
 */
internal object NoOpLongConsumer : (Number) -> Unit {

    override fun invoke(p1: Number) {
        p1.toLong()
    }
}
