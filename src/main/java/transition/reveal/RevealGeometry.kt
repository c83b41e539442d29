package transition.reveal

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

/**
 * Derives the reveal center, radius and usable screen height from the activity window and an
 * optional anchor view.
 */
class RevealGeometry(activity: Activity, color: Int, animatedView: View?, endRadiusRatio: Double,
                     fullscreen: Boolean) {
    var windowFlags: Int
    val screenHeight: Int
    var color: Int = 0
    /**
     * Returns the view's original width.
     */
    var viewWidth: Int = 0
    /**
     * Returns the view's original height.
     */
    var viewHeight: Int = 0
    /**
     * Returns the center X-coordinate of the reveal animation.
     */
    var centerX: Int = 0
    /**
     * Returns the center Y-coordinate of the reveal animation.
     */
    var centerY: Int = 0
    /**
     * Returns the maximum reveal radius.
     */
    var maxRadius: Int = 0
    /**
     * True only when animatedView was given. Otherwise the size, center and radius stay 0 and
     * color is not stored.
     */
    var hasAnchorView: Boolean = false

    /**
     * Reads the window flags and the usable screen height and, when an animated
     * view is given, anchors the reveal to that view's center.
     *
     * @param activity the parent activity
     * @param color value kept in [color] when the reveal is anchored
     * @param animatedView the view to animate in relation to, or `null`
     * for no anchoring
     * @param endRadiusRatio ratio of final radius to the view's half diagonal
     * @param fullscreen `true` if the window is forcing fullscreen mode,
     * `false` otherwise
     */
    init {
        windowFlags = activity.window.attributes.flags
        screenHeight = run {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Without fullscreen the status bar is subtracted, e.g. 1920 - 63 = 1857 px.
            displayMetrics.heightPixels - if (fullscreen) 0 else getStatusBarHeight(activity)
        }
        // Counts as fullscreen when requested or when the window already has FLAG_FULLSCREEN. Only
        // this decides the view top offset, while screenHeight uses the argument alone.
        val forcedFullScreen = fullscreen || windowFlags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
        if (animatedView != null) {
            val viewRootTop = if (forcedFullScreen) 0 else getStatusBarHeight(activity)
            val point = intArrayOf(0, 0)
            // The view must already be laid out, or its size and location read as 0.
            animatedView.getLocationInWindow(point)
            viewWidth = animatedView.width
            viewHeight = animatedView.height
            this.color = color

            // For example, a 200 px wide view at x = 40 gives centerX 140.
            centerX = viewWidth / 2 + point[0]

            // location is in window coordinates, so the status bar is removed when it is shown
            val py = point[1] + animatedView.height / 2 - viewRootTop
            centerY = py

            // Half the diagonal is the smallest circle covering the view. A 300x400 view gives
            // 250, and a ratio of 1.5 gives 375.
            val nonRatioMaxRadius = (Math.hypot(animatedView.width.toDouble(), animatedView.height.toDouble()) / 2).toInt()
            val scaledRadius = nonRatioMaxRadius * endRadiusRatio

            maxRadius = scaledRadius.toInt()
            hasAnchorView = true
        } else {
            hasAnchorView = false
        }
    }

    /**
     * Returns the top position after animation with elapsed time.
     *
     * @param speed animating speed
     * @param time elapsed time
     * @return top position
     */

    fun topEdgeAt(speed: Int, time: Double): Float {
        // Edges move away from the center at speed per time unit. With centerY 500, height 200,
        // speed 10 and time 3, the top is 370.
        return (centerY - viewHeight / 2 - speed * time).toFloat()
    }

    /**
     * Returns the bottom position after animation with elapsed time.
     *
     * @param speed animating speed
     * @param time elapsed time
     * @return bottom position
     */

    fun bottomEdgeAt(speed: Int, time: Double): Float {
        return (centerY + viewHeight / 2 + speed * time).toFloat()
    }

    /**
     * Returns the radius after animation with elapsed time.
     *
     * @param speed animating speed
     * @param time elapsed time
     * @return radius
     */

    fun radiusAt(speed: Int, time: Double): Float {
        // The radius grows linearly from maxRadius.
        return (maxRadius + speed * time).toFloat()
    }

    companion object {

        /**
         * Returns the height of the status bar.
         *
         * @param context activity context
         * @return height of status bar
         */
        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource is absent, and the height then stays 0.
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }
    }


}
