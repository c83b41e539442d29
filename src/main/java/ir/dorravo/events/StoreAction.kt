/*
 * Commands for persisting events: save a whole event, or remove one by id.
 */
package ir.dorravo.events

internal sealed class StoreAction {
    internal class Save(val event: Event) : StoreAction()
    internal class Remove(val eventId: String) : StoreAction()
}
