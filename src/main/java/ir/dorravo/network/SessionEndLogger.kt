/*
 * Takes a Disposable, so it runs when a subscription is made, and logs the session end with the
 * id, the number and the full flow. startSession is called before each counter read.
 */
package ir.dorravo.network

import ir.dorravo.device.log.Logging

internal class SessionEndLogger(private val sessionFlow: SessionFlow) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        Logging.logger.info("Session", "User session ended",
            "Id" to sessionFlow.sessionCounter.startSession().run { sessionFlow.sessionCounter.sessionId },
            "Session Number" to sessionFlow.sessionCounter.startSession().run { sessionFlow.sessionCounter.sessionNumber },
            "Flow" to sessionFlow.sessionFlow)
    }
}
