/*
 * Orders water log entries by date, newest first, by swapping arguments.
 */
package water.log

import app.water.dao.IxlaLorInfo

class WaterLogDateComparator : Comparator<IxlaLorInfo> {
    override fun compare(o1: IxlaLorInfo, o2: IxlaLorInfo): Int = compareValues(o2.date, o1.date)
}
