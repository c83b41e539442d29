package ir.norrenix.diet.utils.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * One dot per page of a ViewPager2; the dots up to the current page are filled, so the row reads
 * as the cooking steps' progress.
 */
class SpringDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var pager: ViewPager2? = null
    private var dotWidth = -1f

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager2(viewPager: ViewPager2) {
        pager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                refreshDots()
            }
        })
        refreshDots()
    }

    /**
     * Width of each dot in pixels; a value of 0 or less keeps round dots.
     */
    fun setDotWidth(width: Float) {
        dotWidth = width
        refreshDots()
    }

    private fun refreshDots() {
        val count = pager?.adapter?.itemCount ?: 0
        val current = pager?.currentItem ?: 0
        val size = (8 * resources.displayMetrics.density).toInt()
        while (childCount < count) addView(View(context))
        while (childCount > count) removeViewAt(childCount - 1)
        for (i in 0 until count) {
            val params = LayoutParams(if (dotWidth > 0) dotWidth.toInt() else size, size)
            params.setMargins(size / 2, 0, size / 2, 0)
            getChildAt(i).layoutParams = params
            getChildAt(i).background = GradientDrawable().apply {
                cornerRadius = size / 2f
                setColor(if (i <= current) Color.DKGRAY else Color.LTGRAY)
            }
        }
    }
}
