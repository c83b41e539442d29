/*
 * Finds by binary search which segment of a segmented byte string holds a given byte position,
 * using that string's directory.
 */
package app.util.buffer

import bytestring.SegmentedByteString

object SegmentIndexSearch {
    @JvmName("binarySearchSegment")
    fun SegmentedByteString.binarySearchSegment(pos: Int): Int {
        val directory = this.directory
        // E.g. directory [3, 7] and pos 3 give key 4: mid 0 moves low to 1, mid 1 moves high to 0,
        // so 1 is returned.
        val key = pos + 1
        var low = 0
        var high: Int = segments.size - 1

        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = directory[mid]

            if (midVal < key) {
                low = mid + 1
            } else if (midVal > key) {
                high = mid - 1
            } else {
                return mid // key found
            }
        }

        // key not found: the insertion point is the segment holding pos
        return low
    }
}
