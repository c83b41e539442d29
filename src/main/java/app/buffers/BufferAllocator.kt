/*
 * Allocates a direct, native-ordered byte buffer holding size floats and returns it viewed as a
 * FloatBuffer.
 */
package app.buffers

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

object BufferAllocator {
    @JvmStatic
    fun allocateFloatBuffer(size: Int): FloatBuffer {
        // 4 bytes per float
        val buffer = ByteBuffer.allocateDirect(
            size * 4
        ).order(ByteOrder.nativeOrder()).apply {
            limit(capacity())
        }
        return buffer.asFloatBuffer()
    }
}
