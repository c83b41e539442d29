package app.lambda

import app.database.dao.GarriFenEntity

class GarriFenComparator<T : GarriFenEntity?> : Comparator<GarriFenEntity> {
    override fun compare(o1: GarriFenEntity, o2: GarriFenEntity): Int {
        // The swapped arguments give descending order, so later dates sort first.
        return compareValues(o2.date, o1.date)
    }
}
