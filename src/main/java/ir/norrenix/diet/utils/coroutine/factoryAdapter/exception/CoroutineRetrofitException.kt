/*
 * Runtime exception that carries an integer code; the shorter constructor copies the cause's
 * message, or null without a cause.
 */
package ir.norrenix.diet.utils.coroutine.factoryAdapter.exception

class CoroutineRetrofitException: RuntimeException {

    @JvmField
    val code: Int

    constructor(cause: Throwable?, code: Int) : this(cause?.message, cause, code)
    constructor(message: String?, cause: Throwable?, code: Int) : super(message, cause) {
        this.code = code
    }

}
