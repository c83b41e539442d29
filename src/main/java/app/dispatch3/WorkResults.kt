/*
 * Builds a worker Success result after checking that the given list is non-null; the list itself
 * is not placed in the result.
 */
package app.dispatch3

import androidx.work.ListenableWorker
import kotlin.jvm.internal.Intrinsics

object WorkResults {
  @JvmStatic
  fun buildResult(values: List<*>?,  outputName : String): ListenableWorker.Result.Success {

        Intrinsics.checkNotNullParameter(values, outputName)
        return ListenableWorker.Result.Success()
    }
}
