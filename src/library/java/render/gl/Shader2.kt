/*
 * Creates a GL shader of the given type, sets its source and compiles it, and stores its id in
 * shaderId only if compilation succeeds.
 */
package render.gl

import android.opengl.GLES20
import app.gl.GlUtils
import opengl.GlConstants

/** Configures Shaders and Compiles them. */
class Shader2(type: Int, source: String) {
    val shaderId: Int

    init {
        val shader = GLES20.glCreateShader(type).also { GlUtils.checkGlError("glCreateShader type=$type") }
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GlConstants.COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            // The info log is read before glDeleteShader frees the shader object.
            val message = "Could not compile shader $type: '${GLES20.glGetShaderInfoLog(shader)}' source: $source"
            GLES20.glDeleteShader(shader)
            throw RuntimeException(message)
        }
        shaderId = shader
    }
}
