package app.coroutine.launcher

import ir.norrenix.diet.utils.coroutine.factoryAdapter.exception.CoroutineRetrofitException
import user.usecase.TokenRefresher

/**
 * A generic wrapper for launching coroutines safely with exception handling and retry support.
 *
 * This class provides a unified way to:
 * - Launch a suspending task
 * - Automatically refresh tokens on authentication errors (401/403)
 * - Retry the operation after reissuing the token
 *
 * @param T Type of the result returned from the coroutine block.
 */
@Suppress("UNCHECKED_CAST")
abstract class CoroutineLauncher<T> {

    private var block: (suspend (T) -> Unit)? = null
    private var onError: ((Exception) -> Unit)? = null
    private var onComplete: (() -> Unit)? = null
    private val queue = ExecutionQueue<T?>()
    private var retryOnAuthError: Boolean = true
    private var mode: LaunchMode = LaunchMode.MODE_SINGLE_RUNNER

    suspend fun launch(
        block: (suspend ((T) -> Unit))? = null,
        onError: ((Exception) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        retryOnAuthError: Boolean = true,
        mode: LaunchMode = LaunchMode.MODE_SINGLE_RUNNER,
    ) {
        // Settings are kept in fields so that checkError can relaunch with the same values. Every
        // launch call overwrites them.
        this.block = block
        this.onError = onError
        this.onComplete = onComplete
        this.retryOnAuthError = retryOnAuthError
        this.mode = mode
        try {
            val result = when (mode) {
                // A new SingleRunner is created on every call, so it is not shared with other
                // launches.
                LaunchMode.MODE_SINGLE_RUNNER -> SingleRunner().runExclusive { execute() }
                LaunchMode.MODE_CANCEL_PREVIOUS -> queue.runCancelPrevious { execute() }
                LaunchMode.MODE_CANCEL_JOIN_PREVIOUS_OR_RUN -> queue.runCancelJoinPreviousOrRun {
                    execute()
                }
            }
            // block and onComplete run only after execute succeeds. An exception thrown by either
            // also goes to checkError.
            block?.invoke(result as T)
            onComplete?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            checkError(e)
        }
    }

    /** Execute the main coroutine block. Must be implemented by subclasses */
    protected abstract suspend fun execute(): T?

    lateinit var useCaseRefreshToken: TokenRefresher

    /**
     * useCaseRefreshToken must be assigned before a 401 or 403 arrives, or the lateinit access
     * throws.
     */
    private suspend fun checkError(e: Exception) {
        if (e is CoroutineRetrofitException) {
            if ((e.code == 401 || e.code == 403) && retryOnAuthError) {
                // Refresh the token, then relaunch with the same settings
                useCaseRefreshToken.refreshSession(
                    { launch(block, onError, onComplete, false, mode) },
                    { err ->
                        onError?.invoke(err)
                        onComplete?.invoke()
                    }
                )
                // The relaunch or the refresh-failure callback reports the outcome, so the
                // original error is not passed to onError.
                return
            }
        }
        onError?.invoke(e)
        onComplete?.invoke()
    }

    /**
     * Controls the coroutine execution strategy.
     */
    enum class LaunchMode {
        MODE_SINGLE_RUNNER,

        MODE_CANCEL_PREVIOUS,

        MODE_CANCEL_JOIN_PREVIOUS_OR_RUN
    }
}
