package app.coroutine.launcher

import app.coroutine.launcher.CoroutineUseCase.ExecutionMode.MODE_CANCEL_JOIN_PREVIOUS_OR_RUN
import app.coroutine.launcher.CoroutineUseCase.ExecutionMode.MODE_CANCEL_PREVIOUS
import app.coroutine.launcher.CoroutineUseCase.ExecutionMode.MODE_SINGLE_RUNNER
import ir.norrenix.diet.utils.coroutine.factoryAdapter.exception.CoroutineRetrofitException
import user.usecase.TokenRefresher

/*
            ExecutionQueue Mode:
                Behavior:
                MODE_CANCEL_PREVIOUS: Cancels the previous task before executing a new one.
                MODE_CANCEL_JOIN_PREVIOUS_OR_RUN: Joins the previous task if it's still running, or starts a new one if not.

            SingleRunner Mode:
                Behavior:
                MODE_SINGLE_RUNNER: Runs the task through a new SingleRunner on every launch.

*/

@Suppress("UNCHECKED_CAST")
abstract class CoroutineUseCase<T, Params> {

    enum class ExecutionMode {
        MODE_SINGLE_RUNNER,
        MODE_CANCEL_PREVIOUS,
        MODE_CANCEL_JOIN_PREVIOUS_OR_RUN
    }

    /**
     * One queue per use case instance, so cancel and join modes act on tasks from earlier launches
     * of this same instance.
     */
    private val queue = ExecutionQueue<T?>()
    internal var block: (suspend (T) -> Unit)? = null
    internal var onError: ((Exception) -> Unit)? = null
    internal var onComplete: (() -> Unit)? = null
    internal var params: Params? = null
    private var mode: ExecutionMode = MODE_SINGLE_RUNNER
    private var retryOnUnauthorized: Boolean = true  // Flag to control retry behavior

    /**
     * Must be set before any 401 or 403 reaches handleError with retry on, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var useCaseRefreshToken : TokenRefresher

    // Main launch function
    suspend fun launch(
        block: (suspend (T) -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        params: Params,
        mode: ExecutionMode = MODE_SINGLE_RUNNER,
        retryOnUnauthorized: Boolean = true
    ) {
        // Set properties based on args
        this.block = block
        // These fields feed handleError and the token retry, so a retry uses the arguments of the
        // most recent launch on this instance.
        this.onError = onError
        this.onComplete = onComplete
        this.params = params
        this.mode = mode
        this.retryOnUnauthorized = retryOnUnauthorized

        try {
            // Handle task execution based on the selected mode
            val result = when (this.mode) {
                MODE_SINGLE_RUNNER -> executeSingleRunner(params)
                MODE_CANCEL_PREVIOUS -> executeCancelPrevious(params)
                MODE_CANCEL_JOIN_PREVIOUS_OR_RUN -> executeCancelJoinOrRun(params)
            }

            // Call the block function if not null
            block?.invoke ( result as T )
            // On success onComplete follows block; on failure handleError calls it after onError
            // instead, so it runs exactly once per path.
            onComplete?.invoke()

        } catch (error: Exception) {
            error.printStackTrace()
            handleError(error)
        }
    }

    // Handles exceptions
    private suspend fun handleError ( error: Exception ) {
        when (error) {
            is CoroutineRetrofitException -> {
                when (error.code) {
                    401, 403 -> {
                        if (retryOnUnauthorized) {
                            // After a refresh the whole launch reruns with the stored fields,
                            // including the same mode, with the retry flag off.
                            useCaseRefreshToken.refreshSession (
                                onSuccess = { launch(block = block, onError = onError, onComplete = onComplete, params = params!!, mode = mode, retryOnUnauthorized = false) },
                                onError =
                                { exception ->
                                    onError?.invoke(exception)
                                    onComplete?.invoke()
                                }
                            )
                        } else {
                            // With retry off, an auth failure is reported like any other error.
                            onError?.invoke ( error )
                            onComplete?.invoke()
                        }
                    }
                    else -> {
                        onError?.invoke ( error )
                        onComplete?.invoke()
                    }
                }
            }
            else -> {
                onError?.invoke ( error )
                onComplete?.invoke()
            }
        }
    }

    // Executes task in SingleRunner mode
    private suspend fun executeSingleRunner ( params: Params ): T? {
        // A new SingleRunner on every call, so this mode never touches the shared queue.
        return SingleRunner().runExclusive { buildUseCaseSingle(params = params) }
    }

    // Executes task in CancelPrevious mode
    private suspend fun executeCancelPrevious ( params: Params ): T? {
        return queue.runCancelPrevious { buildUseCaseSingle ( params = params ) }
    }

    // Executes task in CancelJoinOrRun mode
    private suspend fun executeCancelJoinOrRun ( params: Params ): T? {
        return queue.runCancelJoinPreviousOrRun { buildUseCaseSingle(params = params) }
    }

    // Must be implemented by subclasses to build the execution logic and return a result
    internal abstract suspend fun buildUseCaseSingle(params: Params): T?
}
