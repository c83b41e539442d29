package render.gl

/** Shader program made of compiled shaders. */
open class ShaderProgram(
    open val programId: Int,
    /** True if alpha blending should be enabled or disabled. */
    open val alphaBlend: Boolean,
    /** Shaders that make up this program. */
    vararg open val shaders: Shader2,
) {
    /**
     * Starts false; nothing in this class sets it to true.
     */
    var valid = false
}
