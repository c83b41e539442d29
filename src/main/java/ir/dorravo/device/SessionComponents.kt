package ir.dorravo.device

/**
 * A stored list whose elements may be changed in place; [prepare] marks it for the next write
 * after such a change.
 */
interface SessionComponents<T> : PersistedList<T> {
    fun prepare()
}
