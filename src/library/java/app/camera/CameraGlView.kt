/*
 * Shows camera frames in an OpenGL ES 2 surface: the camera writes into a SurfaceTexture built on
 * the drawer's texture, each new frame requests a render, and onDrawFrame applies rotation and
 * crop to the texture transform before drawing through the current output. The output can be
 * replaced from any thread with setOutputSurface; the new value is parked in drawer.d on the GL
 * thread and swapped in, with a freshly linked shader program, at the next frame. Listeners in
 * callbacks hear of texture creation, output changes and each drawn frame.
 */
package app.camera

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.norrenix.diet.R
import java.util.concurrent.CopyOnWriteArraySet
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

public class CameraGlView(context: Context, videoPreview: ViewGroup) : GlViewBase(context, videoPreview), CameraPreview {
    /**
     * Set by the first onSurfaceChanged, so later calls report a resize instead of readiness.
     */
    @JvmField
    public var sized = false
    /**
     * A copy-on-write set, so the GL thread iterates a snapshot while listeners are added or
     * removed elsewhere.
     */
    @JvmField
    public val callbacks: MutableSet<Listener> = CopyOnWriteArraySet()
    /**
     * Created in onSurfaceCreated; its d field holds an output waiting to be swapped in, and e
     * holds the linked program handle, -1 when there is none.
     */
    @JvmField
    public var drawer: com.otaliastudios.cameraview.internal.a_2? = null

    @JvmField
    public var root: View? = null
    @JvmField
    public var texture: SurfaceTexture? = null
    @JvmField
    public var filter: wc.b_2? = null

    override val surfaceClass: Class<SurfaceTexture>
        get() = SurfaceTexture::class.java

    override val outputSurface: wc.b_2?
        get() = filter

    override val surfaceTexture: Any?
        get() = texture
    override val rootView: View?
        get() = root
    /**
     * Stores the output at once and gives it the surface size if the surface is ready, but hands
     * it to the drawer only on the GL thread, where onDrawFrame later swaps it in and rebuilds the
     * program.
     */
    public override fun setOutputSurface(value: wc.b_2) {
        this.filter = value
        if (this.isReady) {
            value.j(this.surfaceWidth, this.surfaceHeight)
        }
        (view as GLSurfaceView).queueEvent {
            drawer?.d = value
            for (callback in callbacks) {
                callback.onOutputSurface(value)
            }
        }
    }

    @JvmField
    public var scaleX = 1f
    @JvmField
    public var scaleY = 1f

    /**
     * Does nothing until preview and surface sizes are all positive. When the surface's g() is at
     * least the preview's, heightScale takes their ratio, otherwise widthScale takes the inverse
     * ratio, and the other factor stays 1. For example, a widthScale of 1.5 gives a scaleX of
     * about 0.667 and turns cropOutput on, while factors up to 1.02 leave it off.
     */
    override fun updateScale(listener: GlViewBase.ScaleCallback) {
        if (previewWidth <= 0 || previewHeight <= 0 || surfaceWidth <= 0 || surfaceHeight <= 0) return
        val gl: fd.a_2 = fd.a_2.a(surfaceWidth, surfaceHeight)
        val preview: fd.a_2 = fd.a_2.a(previewWidth, previewHeight)
        val widthScale: Float
        val heightScale: Float
        if (gl.g() >= preview.g()) {
            widthScale = 1f
            heightScale = gl.g() / preview.g()
        } else {
            widthScale = preview.g() / gl.g()
            heightScale = 1f
        }
        cropOutput = widthScale > 1.02f || heightScale > 1.02f
        scaleX = 1f / widthScale
        scaleY = 1f / heightScale
        val glSurfaceView = view as GLSurfaceView
        glSurfaceView.requestRender()
    }

    override fun createView(context: Context, videoPreview: ViewGroup?): View {
        val root =
            LayoutInflater.from(context).inflate(R.layout.cameraview_gl_view, videoPreview, false)
                    as ViewGroup

        val glView: GLSurfaceView = root.findViewById(R.id.gl_surface_view)!!

        val glRenderer = Renderer()
        // An ES 2 context matches the GLES20 calls in the renderer; WHEN_DIRTY mode draws only
        // after requestRender.
        glView.setEGLContextClientVersion(2)
        glView.setRenderer(glRenderer)
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
        glView.getHolder().addCallback(SurfaceCallback(this, glView, glRenderer))

        // Index 0 puts the GL view beneath the preview's other children.
        videoPreview!!.addView(root, 0)
        this.root = root
        return glView
    }

    public override fun release() {
        super.release()
        callbacks.clear()
    }

    public override fun onPause() {
        (view as GLSurfaceView).onPause()
    }

    public override fun onResume() {
        (view as GLSurfaceView).onResume()
    }

    public inner class Renderer : GLSurfaceView.Renderer {

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            if (filter == null) {
                filter = wc.c_2()
            }

            drawer = com.otaliastudios.cameraview.internal.a_2().also {
                it.d = filter
            }

            val textureId: Int = drawer!!.a.a
            texture = SurfaceTexture(textureId)

            // Notify the callbacks of the new texture id.
            val glView = (view as GLSurfaceView)
            glView.queueEvent {
                for (callback in callbacks) {
                    callback.onTextureCreated(textureId)
                }
            }

            // When a frame is available, ask for a new render pass.
            texture!!.setOnFrameAvailableListener(
                SurfaceTexture.OnFrameAvailableListener {
                    (view as GLSurfaceView).requestRender()
                })
        }

        override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
            gl.glViewport(0, 0, width, height)
            filter!!.j(width, height)
            if (!sized) {
                onSurfaceReady(width, height)
                sized = true
            } else if (width != surfaceWidth || height != surfaceHeight) {
                onSurfaceResized(width, height)
            }
        }

        override fun onDrawFrame(gl: GL10) {
            if (texture == null) return

            if (previewWidth <= 0 || previewHeight <= 0) return

            val drawer = drawer!!
            val mtx: FloatArray = drawer.b
            texture!!.updateTexImage()
            // The matrix is refetched every frame, so the rotation and crop below are applied to a
            // fresh transform rather than accumulating.
            texture!!.getTransformMatrix(mtx)

            if (rotation != 0) {
                // Rotating between two translations turns the texture around its centre at (0.5,
                // 0.5) instead of its corner.
                val half = 0.5f
                Matrix.translateM(mtx, 0, half, half, 0f)
                Matrix.rotateM(mtx, 0, rotation.toFloat(), 0f, 0f, 1f)
                Matrix.translateM(mtx, 0, -half, -half, 0f)
            }
            if (cropOutput) {
                // Shifting by half the unused range centres the window: with a scaleX of 0.667 the
                // x offset is about 0.167, so sampling covers 0.167 to 0.833.
                Matrix.translateM(mtx, 0, (1f - scaleX) / 2f, (1f - scaleY) / 2f, 0f)
                Matrix.scaleM(mtx, 0, scaleX, scaleY, 1f)
            }

            // SurfaceTexture timestamps are in nanoseconds; dividing by 1000 gives microseconds.
            val timestamp = texture!!.getTimestamp() / 1000L

            // Swap in a pending output, dropping the old program.
            val pending = drawer.d
            if (pending != null) {
                // The old program is torn down first, and e is reset to -1, so the build step
                // below runs for the new output.
                if (drawer.e != -1) {
                    drawer.c.a()
                    GLES20.glDeleteProgram(drawer.e)
                    drawer.e = -1
                }
                drawer.c = pending
                drawer.d = null
            }
            // Build and link the program for the current output.
            if (drawer.e == -1) {
                val vertexShader = drawer.c.c()
                val fragmentShader = drawer.c.g()
                val shaders = arrayOf(jd.d_2(id.a_2.n, vertexShader), jd.d_2(id.a_2.o, fragmentShader))
                val program = GLES20.glCreateProgram()
                gd.a_2.a("glCreateProgram")
                if (program == 0) {
                    throw RuntimeException("Could not create program")
                }
                for (shader in shaders) {
                    GLES20.glAttachShader(program, shader.a)
                    gd.a_2.a("glAttachShader")
                }
                GLES20.glLinkProgram(program)
                val linkStatus = IntArray(1)
                GLES20.glGetProgramiv(program, id.a_2.m, linkStatus, 0)
                // On link failure the handle is deleted before throwing, so drawer.e stays -1.
                if (linkStatus[0] != 1) {
                    val message = "Could not link program: " + GLES20.glGetProgramInfoLog(program)
                    GLES20.glDeleteProgram(program)
                    throw RuntimeException(message)
                }
                drawer.e = program
                drawer.c.i(program)
                gd.a_2.a("program creation")
            }
            GLES20.glUseProgram(drawer.e)
            gd.a_2.a("glUseProgram(handle)")
            drawer.a.a()
            drawer.c.e(timestamp, drawer.b)
            drawer.a.b()
            GLES20.glUseProgram(0)
            gd.a_2.a("glUseProgram(0)")

            // Listeners run on the GL thread after drawing, and they receive the scale factors
            // even when cropOutput is off.
            for (callback in callbacks) {
                callback.onDraw(texture, rotation, scaleX, scaleY)
            }
        }
    }
}
