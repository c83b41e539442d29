/*
 * Screen measurement helpers bound to one Context. They convert dp to pixels and read the width in
 * pixels or dp, and toString reports width, height and density together.
 */
package app.diet.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

class ScreenUtils(private val context: Context) {


    //DP to PX
    fun dpToPx(dp : Float): Float {
        val r = context.resources
        // Pixels are dp times density; for example, 16 dp at density 2.5 gives 40 px.
        val px= dp * r.displayMetrics.density
        return px
    }



    //Get Screen Width In Pixel
    fun getScreenWidth() : Int {
        // Reads the default display's metrics through WindowManager, while the dp methods read the
        // resources' display metrics.
        val wm = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }


    fun getScreenWidthInDp() : Float {
        val displayMetrics = context.resources.displayMetrics
        // Dividing pixels by density gives dp; for example, 1080 px at density 3 gives 360 dp.
        return displayMetrics.widthPixels / displayMetrics.density
    }


    override fun toString(): String {
        return "ScreenUtils(ScreenWidth:${getScreenWidth()},ScreenHeight:${
            (context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
                val metrics = DisplayMetrics()
                defaultDisplay.getMetrics(metrics)
                metrics.heightPixels
            }
        },WidthInDP:${getScreenWidthInDp()}," +
                "HeightInDP:${context.resources.displayMetrics.run { heightPixels / density }}," +
                "getScreenDensity:${context.resources.displayMetrics.density})"
    }

}
