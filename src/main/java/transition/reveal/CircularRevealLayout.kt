package transition.reveal

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ui.listeners.DualActionListener
import ui.listeners.SimpleActionListener
import ui.listeners.TextInputListener

/**
 * One-time tutorial overlay: it dims the screen with [colorToFill], cuts a circle (shape 1) or a
 * rounded box (any other shape) around [locationView] edged with [endColor], and shows
 * [layoutResource] on top. Each [pageName] is shown once; later calls only report it as skipped.
 * The callers pass every argument positionally; the ones marked unused are accepted and ignored.
 */
class CircularRevealLayout(
    private val activity: Activity,
    private val locationView: View?,
    title: CharSequence?,                 // unused
    private val pageName: String,
    subtitle: CharSequence?,              // unused
    spannedTitle: Any?,                   // unused
    titleGravity: Int,                    // unused
    titleStyle: Int,                      // unused
    titleSize: Int,                       // unused
    titleSizeUnit: Int,                   // unused
    private val radiusFactor: Double,
    private val colorToFill: Int,
    private val endColor: Int,
    private val borderWidth: Int,
    private val layoutResource: Int,
    inflateListener: Any?,                // unused
    enterAnimation: Any?,                 // unused
    exitAnimation: Any?,                  // unused
    animationListener: Any?,              // unused
    private val closeOnTouch: Boolean,
    touchThrough: Boolean,                // unused
    fitSystemWindows: Boolean,            // unused
    private val shape: Int,
    private val dismissListener: TextInputListener?,
    private val cornerRadius: Int,
    focusX: Int,
    focusY: Int,
    focusRadius: Int,
    focusWidth: Int,                      // unused
    focusHeight: Int,                     // unused
    animateFocus: Boolean,                // unused
    maxPulse: Int,                        // unused
    pulseStep: Int,                       // unused
    private val delay: Long,
    autoPosition: Boolean,                // unused
    extra: Any?,                          // unused
) : FrameLayout(activity) {

    /** Set by [RevealAnimationQueue]; told when this overlay is gone so the next one plays. */
    var queueListener: SimpleActionListener? = null

    /** Told (onPositive) when the reveal animation has ended. */
    var dualActionListener: DualActionListener? = null

    val anchorView: View? get() = locationView
    val pendingLeft = focusX
    val pendingTop = focusY
    val pendingRight = focusRadius
    val pendingCenterX = focusX
    val pendingCenterY = focusY
    var centerX = 0
    var centerY = 0
    val revealDuration = 400

    private val holeBounds = RectF()
    private var holeRadius = focusRadius.toFloat()
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = endColor
        strokeWidth = borderWidth.toFloat()
    }

    init {
        setWillNotDraw(false)
        // The cleared hole needs its own layer, or CLEAR would punch through the activity too.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /** Entry point of [RevealAnimationQueue]. */
    fun startReveal() = show()

    fun show() {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(pageName, false) || activity.isFinishing) {
            dismissListener?.onTextChanged(pageName)
            queueListener?.onAction()
            return
        }
        // Recorded as seen at once, so a second call before the delayed post runs skips it instead of stacking.
        prefs.edit().putBoolean(pageName, true).apply()
        Handler(Looper.getMainLooper()).postDelayed({
            if (activity.isFinishing) {
                prefs.edit().remove(pageName).apply()
                dismissListener?.onTextChanged(pageName)
                queueListener?.onAction()
                return@postDelayed
            }
            val root = activity.window.decorView as ViewGroup
            measureHole(root)
            LayoutInflater.from(activity).inflate(layoutResource, this, true)
            if (closeOnTouch) setOnClickListener { hide() }
            root.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            viewTreeObserver.addOnGlobalLayoutListener(RevealLayoutListener(this))
        }, delay)
    }

    fun hide() {
        (parent as? ViewGroup)?.removeView(this)
        dismissListener?.onTextEntered(pageName)
        queueListener?.onAction()
    }

    // The hole sits on the target view (in decor coordinates), or on the given focus point.
    private fun measureHole(root: ViewGroup) {
        val target = locationView
        if (target != null) {
            val at = IntArray(2)
            val rootAt = IntArray(2)
            target.getLocationInWindow(at)
            root.getLocationInWindow(rootAt)
            val left = (at[0] - rootAt[0]).toFloat()
            val top = (at[1] - rootAt[1]).toFloat()
            holeBounds.set(left, top, left + target.width, top + target.height)
            holeRadius = (Math.hypot(target.width.toDouble(), target.height.toDouble()) / 2 * radiusFactor).toFloat()
        } else {
            holeBounds.set(
                (pendingCenterX - pendingRight).toFloat(), (pendingCenterY - pendingRight).toFloat(),
                (pendingCenterX + pendingRight).toFloat(), (pendingCenterY + pendingRight).toFloat()
            )
        }
        centerX = holeBounds.centerX().toInt()
        centerY = holeBounds.centerY().toInt()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(colorToFill)
        if (holeBounds.isEmpty) return
        if (shape == 1) {
            canvas.drawCircle(holeBounds.centerX(), holeBounds.centerY(), holeRadius, clearPaint)
            if (borderWidth > 0) canvas.drawCircle(holeBounds.centerX(), holeBounds.centerY(), holeRadius, borderPaint)
        } else {
            val r = cornerRadius.toFloat()
            canvas.drawRoundRect(holeBounds, r, r, clearPaint)
            if (borderWidth > 0) canvas.drawRoundRect(holeBounds, r, r, borderPaint)
        }
    }

    companion object {
        private const val PREFS = "circular_reveal"
    }
}
