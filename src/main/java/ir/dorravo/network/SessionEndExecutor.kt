/*
 * On each boolean, whatever its value, cancels the unique session-end detector work that
 * SessionEndScheduler enqueues under the same name.
 */
package ir.dorravo.network

import androidx.work.WorkManager
import io.reactivex.rxjava3.functions.Consumer

internal class SessionEndExecutor(private val components: SessionFlow) : Consumer<Boolean> {
    override fun accept(timeOutRequired: Boolean) {
        WorkManager.getInstance(components.context)
            .cancelUniqueWork("metrix_session_end_detector")
    }
}
