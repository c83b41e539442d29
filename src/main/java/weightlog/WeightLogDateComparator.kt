/*
 * Orders weight logs newest first by comparing the second log's date against the first's.
 */
package weightlog

import app.weight3.WeightLogEntity

class WeightLogDateComparator : Comparator<WeightLogEntity> {
    override fun compare(o1: WeightLogEntity?, o2: WeightLogEntity?): Int {
        return o2!!.date.compareTo(o1!!.date)
    }
}
