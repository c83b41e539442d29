/*
 * Base for drawable shapes: subclasses supply the float buffer and the draw call that consumes it.
 */
package app.gl.shape

import app.gl.GlUtils
import opengl.MatrixUtils
import java.nio.FloatBuffer

abstract class Shape {
    /**
     * Copy of [GlUtils.defaultMatrix].
     */
    protected val vertices: FloatArray = MatrixUtils.copyMatrix(GlUtils.defaultMatrix)

    abstract val buffer: FloatBuffer

    /**
     * Draws the shape.
     */
    abstract fun draw()

}
