/*
 * Pushes each received send priority to the owning ParcelSender's sendSignals as a SendSignal.
 */
package ir.dorravo.events

import ir.dorravo.messaging.SendPriority

internal class PriorityForwarder(private val owner: ParcelSender) : Function1<SendPriority, Unit> {
    override fun invoke(priority: SendPriority) {
        owner.sendSignals.accept(ParcelSender.SendSignal(priority))
    }
}
