package com.github.mikephil.charting.charts

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The stand-in chart of the calorie history (FoodLogChartFragment) draws one bar per entry, in
 * the data set's colour, taller for the larger value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarChartTest {

    @Test
    fun eachEntryIsABarOfTheSetColour() {
        val chart = BarChart(RuntimeEnvironment.getApplication())
        val set = BarDataSet(listOf(BarEntry(0f, 1000f), BarEntry(1f, 2000f)), "")
        set.setColor(0xff00aa00.toInt())
        chart.setData(BarData(set))
        chart.layout(0, 0, 400, 300)

        val bars = mutableListOf<RectF>()
        chart.draw(object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                if (paint.color == 0xff00aa00.toInt()) bars.add(RectF(left, top, right, bottom))
            }
        })

        assertEquals(2, bars.size)
        assertTrue(bars[0].right <= bars[1].left)
        assertTrue(bars[1].height() > bars[0].height())
    }
}
