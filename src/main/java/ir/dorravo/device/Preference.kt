package ir.dorravo.device

import kotlin.properties.ReadWriteProperty

/**
 * One stored value, usable as a delegated property or read and written directly.
 */
internal interface Preference<T> : ReadWriteProperty<Any?, T> {
    fun read(): T

    fun write(value: T)
}
