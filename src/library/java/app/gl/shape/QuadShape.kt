/*
 * Fills a float buffer once with four 2D corners spanning -1 to 1 and draws them as one triangle
 * strip.
 */
package app.gl.shape

import android.opengl.GLES20
import app.buffers.BufferAllocator
import app.gl.GlUtils
import opengl.GlConstants
import java.nio.FloatBuffer

open class QuadShape : Shape2D() {

    companion object {

        private val VERTICES = floatArrayOf(
            // X, Y,
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
        )

    }


    override var buffer: FloatBuffer = BufferAllocator.allocateFloatBuffer(VERTICES.size)

    init {
        buffer.put(VERTICES)
        // Rewinds position to 0 after the put so that reads start at the first vertex.
        buffer.clear()
    }

    /**
     * The vertex count is limit / coordsPerVertex, so 8 floats / 2 = 4 vertices.
     */
    override fun draw() {

        GlUtils.log("glDrawArrays start")

        // draw the rectangle
        GLES20.glDrawArrays(
            GlConstants.TRIANGLE_STRIP,
            0,
            buffer.limit() / coordsPerVertex
        )

        GlUtils.log("glDrawArrays end")
    }
}
