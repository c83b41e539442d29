/*
 * Orders UnitId values by name with compareValues, placing null names first.
 */
package jalnorex

import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId

class UnitNameComparator<T> : Comparator<UnitId> {
    override fun compare(t1: UnitId, t2: UnitId): Int {
        return compareValues(t1.name, t2.name)
    }
}
