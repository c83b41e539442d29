/*
 * Holds what drawing a textured quad needs. It looks up shader variable locations by the given
 * names at construction, and construction throws if any name is missing from the program. It also
 * keeps a texture id of -1 until set, an MVP matrix copied from identity and a vertex buffer from
 * allocateFloatBuffer(8).
 */
package render.gl

import android.graphics.RectF
import app.buffers.BufferAllocator
import app.gl.GlUtils
import app.gl.shape.Shape2D
import opengl.MatrixUtils
import java.nio.FloatBuffer

internal open class TexturedQuad(
    programId: Int,
    vertexPositionName: String,
    vertexMvpMatrixName: String,
    texCoordName: String,
    textureMatrixName: String
) : ShaderProgram(programId, alphaBlend = false) {
    var texture: Shape2D? = null
    var textureId = -1
    var mvpMatrix = MatrixUtils.copyMatrix(GlUtils.identityMatrix)

    val textureMatrixLocation = ShaderVariable(programId, ShaderVariable.Type.UNIFORM, textureMatrixName)
    var vertexBuffer: FloatBuffer = BufferAllocator.allocateFloatBuffer(8)

    val texCoordLocation = ShaderVariable(programId, ShaderVariable.Type.ATTRIBUTE, texCoordName)
    val positionLocation = ShaderVariable(programId, ShaderVariable.Type.ATTRIBUTE, vertexPositionName)
    val mvpMatrixLocation = ShaderVariable(programId, ShaderVariable.Type.UNIFORM, vertexMvpMatrixName)
    val bounds = RectF()
}
