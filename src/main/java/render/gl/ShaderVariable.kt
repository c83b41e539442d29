package render.gl

import android.opengl.GLES20
import android.util.Log

/** Lookup the location of a uniform or attribute. */
internal class ShaderVariable(programId: Int, type: Type, label: String) {

    /** Kind of variable to look up in the program. */
    enum class Type { ATTRIBUTE, UNIFORM }

    /**
     * GLES returns -1 here when the program has no active variable with this name.
     */
    val location: Int =
        when (type) {
            Type.UNIFORM -> GLES20.glGetUniformLocation(programId, label)
            Type.ATTRIBUTE -> GLES20.glGetAttribLocation(programId, label)
        }

    /**
     * Throws, after logging, on a negative location, so a bad name fails at construction.
     */
    val unsignedLocation = run {
        if (location < 0) {
            throw RuntimeException("Unable to locate $label in program").also {
                Log.e("Egloo", it.message.orEmpty())
            }
        }
        location.toUInt()
    }
}
