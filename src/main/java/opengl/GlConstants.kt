/*
 * OpenGL ES enum codes kept as Kotlin constants, mostly unsigned ints; CLAMP_TO_EDGE is a signed
 * Int, and NEAREST and LINEAR are Floats converted from their integer codes.
 */
package opengl

object GlConstants {
    const val GL_FLOAT: UInt = 0x1406u
    const val TRIANGLE_STRIP: UInt = 0x0005u
    const val TEXTURE0: UInt = 0x84C0u
    const val TEXTURE_EXTERNAL_OES: UInt = 0x8D65u
    const val TEXTURE_MIN_FILTER: UInt = 0x2801u
    const val TEXTURE_MAG_FILTER: UInt = 0x2800u
    const val TEXTURE_WRAP_S: UInt = 0x2802u
    const val TEXTURE_WRAP_T: UInt = 0x2803u
    const val CLAMP_TO_EDGE: Int = 0x812F
    const val NEAREST: Float = 0x2600.toFloat()
    const val LINEAR: Float = 0x2601.toFloat()
    const val COMPILE_STATUS: UInt = 0x8B81u
    const val LINK_STATUS: UInt = 0x8B82u
    const val VERTEX_SHADER: UInt = 0x8B31u
    const val FRAGMENT_SHADER: UInt = 0x8B30u
}
