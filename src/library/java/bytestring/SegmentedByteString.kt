/*
 * Presents bytes spread over several arrays as one ByteString without joining them. For n
 * segments, the directory holds n cumulative end positions followed by n start offsets into the
 * arrays, so size is entry n-1. Hashing, digesting, comparing and writing walk the segments slice
 * by slice. utf8, base64, lowercase and toString first flatten through copyToArray.
 */
package bytestring

import app.util.buffer.segment
import java.security.MessageDigest

/**
 * For segments using 3 and 5 bytes from offsets 0 and 2 of their arrays, directory is [3, 8, 0, 2]
 * and size is 8.
 */
class SegmentedByteString(
  @Transient
  @JvmField val segments: Array<ByteArray>,
  // Cumulative end position of each segment, followed by each segment's start offset in its array
  @Transient
  @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

  override fun utf8(): String = toByteString().utf8()

  override fun base64(): String = toByteString().base64()

  /**
   * Feeds each segment's used slice to the digest in order, so the result equals digesting the
   * flattened bytes.
   */
  override fun digest(algorithm: String): ByteString {
    val digest = MessageDigest.getInstance(algorithm)
    var pos = 0
    for ((s, segment) in segments.withIndex()) {
      val segmentOffset = directory[segments.size + s]
      val segmentSize = directory[s] - pos
      digest.update(segment, segmentOffset, segmentSize)
      pos += segmentSize
    }
    return ByteString(digest.digest())
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other is ByteString) {
      if (other.size == size &&
        rangeEquals(0, other, 0, size)
      ) return true
    }
    return false
  }

  /**
   * Uses 31 * result + byte starting at 1, the same formula as java.util.Arrays.hashCode over the
   * bytes in order. A hash of 0 looks uncomputed, so it is recalculated on every call.
   */
  override fun hashCode(): Int {
    var result = cachedHashCode
    if (result != 0) return result
    result = 1
    var pos = 0
    for ((s, segment) in segments.withIndex()) {
      val segmentOffset = directory[segments.size + s]
      val segmentSize = directory[s] - pos
      val segmentEnd = segmentOffset + segmentSize

      for (i in segmentOffset until segmentEnd) {
        result = 31 * result + segment[i]
      }
      pos += segmentSize
    }
    cachedHashCode = result
    return result
  }

  override fun toByteArray(): ByteArray = copyToArray()

  /**
   * With directory [3, 8, 0, 2], pos 4 falls in segment 1, whose logical start is 3 and array
   * offset 2, so the byte read is segments[1][3].
   */
  override fun internalGet(pos: Int): Byte {
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
    val segment = segment(pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override val size: Int
    get() = directory[segments.size - 1]

  override fun rangeEquals(
    offset: Int,
    other: ByteString,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Only this string's bounds are checked here; the other string's bounds are left to its own
    // rangeEquals for each chunk.
    if (offset < 0 || offset > size - byteCount) return false

    var otherOffset: Int = otherOffset
    val limit = offset + byteCount
    var pos = offset
    var segment = segment(offset)
    // Splits the range at segment boundaries: with segments of 3 and 5 bytes, offset 2 and
    // byteCount 4 compare 1 byte from segment 0, then 3 bytes from segment 1.
    while (pos < limit) {
      val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
      val segmentSize = directory[segment] - segmentOffset
      val segmentPos = directory[segments.size + segment]

      val end = minOf(limit, segmentOffset + segmentSize)
      if (!other.rangeEquals(
          offset = otherOffset,
          other = segments[segment],
          otherOffset = pos - segmentOffset + segmentPos,
          byteCount = end - pos
        )
      ) {
        return false
      }
      otherOffset += end - pos
      pos = end
      segment++
    }
    return true
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Both ranges are checked before any byte is read, so a negative or too-long span returns
    // false.
    if (offset < 0 || offset > size - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }

    var otherOffset: Int = otherOffset
    val limit = offset + byteCount
    var pos = offset
    var segment = segment(offset)
    while (pos < limit) {
      val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
      val segmentSize = directory[segment] - segmentOffset
      val segmentPos = directory[segments.size + segment]

      val end = minOf(limit, segmentOffset + segmentSize)
      if (!arrayRangeEquals(
          a = segments[segment],
          aOffset = pos - segmentOffset + segmentPos,
          b = other,
          bOffset = otherOffset,
          byteCount = end - pos
        )
      ) {
        return false
      }
      otherOffset += end - pos
      pos = end
      segment++
    }
    return true
  }

  override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

  /**
   * Appends one Segment per touched slice that refers to the same arrays instead of copies, then
   * adds byteCount to the buffer's size once.
   */
  override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
    val limit = offset + byteCount
    var pos = offset
    var segment = segment(offset)
    while (pos < limit) {
      val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
      val segmentSize = directory[segment] - segmentOffset
      val segmentPos = directory[segments.size + segment]

      val end = minOf(limit, segmentOffset + segmentSize)
      val newSegment = Segment(
        data = segments[segment],
        pos = pos - segmentOffset + segmentPos,
        _limit = pos - segmentOffset + segmentPos + end - pos,
        shared = true,
        owner = false
      )
      // An empty buffer gets the first segment as a one-element ring linked to itself; later
      // segments are pushed onto head.prev.
      if (buffer.head == null) {
        newSegment.prev = newSegment
        newSegment.next = newSegment
        buffer.head = newSegment
      } else {
        buffer.head!!.prev!!.push(newSegment)
      }
      pos += end - pos
      segment++
    }
    buffer.size = buffer.size + byteCount
  }

  fun copyToArray(): ByteArray {
    val result = ByteArray(size)
    var pos = 0
    var segment = 0
    while (segment < segments.size) {
      val segmentOffset = directory[segments.size + segment]
      val segmentSize = directory[segment] - pos

      segments[segment].copyInto(
        destination = result,
        destinationOffset = pos,
        startIndex = segmentOffset,
        endIndex = segmentOffset + segmentSize
      )

      pos += segmentSize
      segment++
    }
    return result
  }

  fun toByteString(): ByteString = ByteString(copyToArray())

  override fun toString(): String = toByteString().toString()
}
