/*
 * Mutable list with an explicit save() step for persisting its contents.
 */
package ir.dorravo.device

interface PersistedList<T> : MutableList<T> {
    fun save()
}
