/*
 * Runs once after the foods text view is laid out, works out how many lines fit and fills the view
 * with food lines up to that count. It detaches itself first so later layouts do not rerun it. It
 * stores the computed count in the fragment's selectedMode, which is only recalculated while
 * selectedMode is non-null and zero or negative. When there are more lines than fit, the last
 * visible line is replaced by a fixed, slightly smaller closing line and maxLines is capped.
 */
package app.meal.detail

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.ViewTreeObserver
import android.widget.TextView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view.MealDetailFragment

class FoodsLayoutListener(
    val fragment: MealDetailFragment,
    val foodLines: MutableList<SpannableString>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        (fragment.findCachedViewById(R.id.foodsWithCalorieTxt) as TextView).viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Number of lines that fit into the view's height
        if ((fragment.selectedMode != null && fragment.selectedMode!! <= 0))
             // Integer division drops any partial line; for example, a height of 300 px and a line
             // height of 50 px gives 6 lines.
             fragment.selectedMode = (fragment.findCachedViewById(R.id.foodsWithCalorieTxt) as TextView).height / (fragment.findCachedViewById(R.id.foodsWithCalorieTxt) as TextView).lineHeight
        val foods = SpannableStringBuilder()
        if (foodLines.size <= fragment.selectedMode!!) {
             foodLines.forEach {
                 foods.append(it)
             }
        } else {
              // Too many lines: keep the first ones and end with a closing line
              val _dots = foodLines.subList(0, (fragment.selectedMode!! - 1).coerceAtLeast(0))
              // subList is a view backed by foodLines, so this add inserts into foodLines itself.
              // With 10 lines and room for 6, the first 5 are kept and the closing line becomes
              // the sixth; with room for 1, only the closing line is shown. The span covers all 12
              // characters of that line at 90 percent size.
              _dots.add(
                 SpannableString("وچیزهای دیگر").apply { setSpan(RelativeSizeSpan(0.90f), 0, 12, 0) })
             _dots.forEach {
                 foods.append(it)
             }
             (fragment.findCachedViewById(R.id.foodsWithCalorieTxt) as TextView).maxLines = fragment.selectedMode!!
             }
        (fragment.findCachedViewById(R.id.foodsWithCalorieTxt) as TextView?)?.setText(foods, TextView.BufferType.SPANNABLE)
        }
}
