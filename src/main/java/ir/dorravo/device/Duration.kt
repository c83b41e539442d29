/*
 * Time span given as an amount in a TimeUnit. Equality, hashing and toString all go through the
 * millisecond value, so 1 SECONDS equals 1000 MILLISECONDS and prints as 1000.
 */
package ir.dorravo.device

import java.util.concurrent.TimeUnit

/**
 * An immutable duration class to express periods of time.
 * */
open class Duration(val amount: Long, val unit: TimeUnit) {
    constructor(amount: Int, unit: TimeUnit) : this(amount.toLong(), unit)

    fun toMillis() = unit.toMillis(amount)

    override fun equals(other: Any?): Boolean {
        return (other is Duration) && toMillis() == (other as Duration).toMillis()
    }

    override fun hashCode(): Int {
        return toMillis().hashCode()
    }

    override fun toString(): String {
        return "${toMillis()}"
    }
}
