package app.util.buffer

import bytestring.Buffer2
import bytestring.DietGenerationHandler
import bytestring.Segment

object BufferUtil {
    val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray()

    /**
     * Compares bytes[bytesOffset until bytesLimit] with the data from segmentPos on, following
     * segment.next across boundaries. The chain must hold at least bytesLimit - bytesOffset bytes.
     */
    fun rangeEquals(
        segment: Segment,
        segmentPos: Int,
        bytes: ByteArray,
        bytesOffset: Int,
        bytesLimit: Int
    ): Boolean {
        var segment = segment
        var segmentPos = segmentPos
        var segmentData: ByteArray = segment.data
        var segmentLimit: Int = segment.limit

        var i: Int = bytesOffset
        while (i < bytesLimit) {
            // Moves to the next segment only once the current one is used up, before the read.
            if (segmentPos == segmentLimit) {
                segment = segment.next!!
                segmentData = segment.data
                segmentPos = segment.pos
                segmentLimit = segment.limit
            }

            if (segmentData[segmentPos] != bytes[i]) {
                return false
            }
            segmentPos++
            i++
        }

        return true
    }


    /**
     * newline is the index of the '\n'. A '\r' just before it is dropped too, so "ab\r\n" yields
     * "ab" and consumes four bytes.
     */
    fun readUtf8Line(source: Buffer2, newline: Long): String {
        if (newline > 0 && source.getByte(newline - 1) == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = source.readUtf8(newline - 1)
            source.skip(2)
            return result
        } else {
            // Read everything until '\n', then skip the '\n'.
            val result = source.readUtf8(newline)
            source.skip(1) // Skip the '\n'.
            return result
        }
    }

    /**
     * Walks options.trie over the buffered bytes without consuming them. Returns the index of the
     * matched option, or of the last option passed on the way, else -1. With selectTruncated, a
     * buffer that ends before a match is decided gives -2.
     */
    fun selectPrefix(
        source: Buffer2, options: DietGenerationHandler, selectTruncated: Boolean
    ): Int {
        val s = source.head
        if (s == null) {
            // An empty buffer counts as truncated.
            return if (selectTruncated) -2 else -1
        }
        var data = s.data
        var segmentPos = s.pos
        var segmentLimit = s.limit
        val trie = options.trie

        var input: Segment? = s
        var triePos = 0
        var prefixIndex = -1

        navigate@ while (true) {
            // Each node starts with a size and the option index that ends here, or -1 if none.
            val trieSize = trie[triePos++]
            val node = trie[triePos++]
            if (node != -1) {
                prefixIndex = node
            }
            if (input == null) {
                break
            }

            val nextStep: Int
            // A size of -n marks a run of n bytes. A positive n is a choice among n bytes,
            // followed by the n next steps.
            if (trieSize < 0) {
                // A run of bytes that must all match the trie in order.
                val scanLimit = triePos + -trieSize

                while (true) {
                    // Masked to 0..255 so bytes compare with the trie's unsigned values.
                    val b = data[segmentPos++].toInt() and 0xff
                    if (b != trie[triePos++]) {
                        // Mismatch inside the run.
                        return prefixIndex
                    }
                    val scanComplete = triePos == scanLimit
                    if (segmentPos == segmentLimit) {
                        // The segments form a ring, so returning to the head means the whole
                        // buffer has been read.
                        input = input!!.next!!
                        segmentPos = input.pos
                        data = input.data
                        segmentLimit = input.limit

                        if (input === s) {
                            // Out of data before the run was complete.
                            if (!scanComplete) {
                                break@navigate
                            }
                            input = null // We are out of data. Prevent further exploration.
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[triePos]
                        break
                    }
                }
            } else {
                // A single byte chosen among several options.
                val b = data[segmentPos++].toInt() and 0xff
                val selectLimit = triePos + trieSize

                while (true) {
                    if (triePos == selectLimit) {
                        // No matching byte.
                        return prefixIndex
                    }
                    if (b == trie[triePos]) {
                        nextStep = trie[triePos + trieSize]
                        if (segmentPos == segmentLimit) {
                            input = input!!.next!!
                            segmentPos = input.pos
                            data = input.data
                            segmentLimit = input.limit

                            if (input === s) {
                                input = null // We are out of data. Prevent further exploration.
                            }
                        }
                        break
                    }
                    triePos++
                }
            }

            // A non-negative step is the matched option, a negative one the next trie node.
            if (nextStep >= 0) {
                return nextStep
            }
            triePos = -nextStep
        }

        // The buffer ran out before the trie did.
        return if (selectTruncated) -2 else prefixIndex
    }
}
