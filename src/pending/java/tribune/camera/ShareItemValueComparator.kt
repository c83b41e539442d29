/*
 * Orders share items by rank, ascending, so the lowest rank comes first.
 */
package tribune.camera

import kotlin.comparisons.compareValues
import selection.ShareItem

class ShareItemValueComparator : Comparator<ShareItem> {
    override fun compare(item1: ShareItem, item2: ShareItem) = compareValues(item1.rank, item2.rank)
}
