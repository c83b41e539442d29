package gltexture

import android.opengl.GLES20
import glutil.GlUtils
import opengl.GlConstants

class GlTexture(
    val textureUnit: Int = GlConstants.TEXTURE0,
    val target: Int = GlConstants.TEXTURE_EXTERNAL_OES,
    internalFormat: Int? = null
) {

    //region Internals

    val textureId: Int

    val width: Int? = null
    val height: Int? = null
    val format: Int? = null
    val pixelType: Int? = null

    //endregion

    //region Lifecycle

    init {
        // Allocate the texture
        val textures = IntArray(1)
        // This only reserves a texture name; storage comes from glTexImage2D below.
        GLES20.glGenTextures(1, textures, 0)
        GlUtils.checkGlError("glGenTextures")
        this.textureId = textures[0]

        // The parameters below apply to the bound texture, so it must be bound first.
        bind()

        // Allocate the texture storage only when size, format and type are known
        if (width != null && height != null && format != null && internalFormat != null && pixelType != null) {
            GLES20.glTexImage2D(
                target, // target
                0,       // level
                internalFormat, // internal format
                width,  // width
                height, // height
                0,       // border
                format, // format
                pixelType, // type
                null      // pixels
            )
        }

        // Filtering and wrapping parameters
        GLES20.glTexParameterf(target, GlConstants.GL_TEXTURE_MIN_FILTER, GlConstants.GL_NEAREST)
        GLES20.glTexParameterf(target, GlConstants.GL_TEXTURE_MAG_FILTER, GlConstants.GL_LINEAR)
        // External OES textures accept only clamp-to-edge wrapping, so both axes use it.
        GLES20.glTexParameteri(target, GlConstants.GL_TEXTURE_WRAP_S, GlConstants.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GlConstants.GL_TEXTURE_WRAP_T, GlConstants.GL_CLAMP_TO_EDGE)
        GlUtils.checkGlError("glTexParameter")

        // Leaves the active unit at TEXTURE0 for whoever binds next.
        unbind()
    }

    //endregion

    //region Public interface

    /**
     * Bind the texture to the target/unit. glActiveTexture is called on the textureUnit.
     */
    fun bind() {
        // textureUnit is the unit enum, such as TEXTURE0 plus n, not the index n.
        GLES20.glActiveTexture(textureUnit)
        GLES20.glBindTexture(target, textureId)
        GlUtils.checkGlError("bind")
    }

    /**
     * Unbind the texture from the target/unit. glActiveTexture is called on TEXTURE0 to let it at
     * the default state.
     * Note : there is no glUnactiveTexture function.
     */
    fun unbind() {
        // Unbinding must come before switching units, or TEXTURE0's binding would be cleared
        // instead of this one.
        GLES20.glBindTexture(target, 0)
        GLES20.glActiveTexture(GlConstants.TEXTURE0)
        GlUtils.checkGlError("unbind")
    }

    //endregion
}
