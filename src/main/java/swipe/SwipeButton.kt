package swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A switch turned by swiping its knob across: a drag past the middle flips the state and tells
 * the listener, a shorter one springs back.
 */
class SwipeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: SwipeStateListener? = null
    private var dragX = -1f
    var isActive = false
        private set

    fun setOnStateChangeListener(listener: SwipeStateListener?) {
        this.listener = listener
    }

    /** Flips the state without telling the listener. */
    fun toggleState() {
        isActive = !isActive
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragX = event.x
                listener?.onSwipeStart()
            }
            MotionEvent.ACTION_MOVE -> invalidate()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val moved = if (isActive) dragX - event.x else event.x - dragX
                dragX = -1f
                if (moved > width / 2f) {
                    toggleState()
                    listener?.onStateChanged(isActive)
                } else {
                    listener?.onSwipeCancel()
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = height / 2f
        paint.color = if (isActive) Color.rgb(76, 175, 80) else Color.LTGRAY
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(if (isActive) width - r else r, r, r * 0.8f, paint)
    }
}
