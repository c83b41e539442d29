/*
 * Reacts to AppBarLayout collapse by turning the vertical offset into a collapse fraction and
 * restyling one of three fragments. Each public constructor fixes kind to match its owner type,
 * and onOffsetChanged casts owner back according to kind, so the private primary constructor keeps
 * the two consistent. For PlanFragment and DietTypeDescriptionFragment the fraction drives the
 * alpha and visibility of a hint toolbar text. For RecipeDetail2Fragment it fades the header and
 * swaps which toolbar card is shown.
 */
package app.diet.activitylevel

import android.view.View
import android.widget.TextView
import app.diet.edit.DietTypeDescriptionFragment
import com.google.android.material.appbar.AppBarLayout
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetail2Fragment
import kotlin.math.abs

class ToolbarOffsetListener private constructor(
    val kind: Int,
    val owner: Any
) : AppBarLayout.OnOffsetChangedListener {

    constructor(owner: PlanFragment) : this(0, owner)

    constructor(owner: DietTypeDescriptionFragment) : this(1, owner)

    constructor(owner: RecipeDetail2Fragment) : this(2, owner)

    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        when (kind) {
            0 -> {
                val f = owner as PlanFragment
                // The fraction is the absolute offset divided by totalScrollRange. For example,
                // offset -150 with range 300 gives 0.5, and the fully collapsed state gives 1.0. A
                // range of 0 gives NaN or Infinity under float division, and NaN fails the
                // greater-than-0.9 test below.
                val totalScrollRange = appBarLayout.totalScrollRange
                val percentage =
                    abs(verticalOffset).toFloat() / totalScrollRange.toFloat()
                // Alpha follows the fraction continuously, but the hint stays GONE until the
                // fraction exceeds 0.9. At exactly 0.9, offset -270 of range 300, it is still
                // hidden.
                f.view?.findViewById<TextView>(R.id.hintToolbar)?.setAlpha(percentage)
                if (percentage > 0.9) {
                    f.view?.findViewById<TextView>(R.id.hintToolbar)?.setVisibility(View.VISIBLE)
                } else {
                    f.view?.findViewById<TextView>(R.id.hintToolbar)?.setVisibility(
                        View.GONE
                    )
                }
                return
            }
            1 -> {
                // Kind 1 follows the same rule as kind 0, but the TextView is looked up once for
                // the alpha update. A null fragment view turns every step into a no-op.
                val f2 = owner as DietTypeDescriptionFragment
                val totalScrollRange2 = appBarLayout.totalScrollRange
                val percentage2 =
                    abs(verticalOffset).toFloat() / totalScrollRange2.toFloat()
                val hintToolbar =
                    f2.view?.findViewById<TextView>(R.id.hintToolbar)
                hintToolbar?.setAlpha(percentage2)

                if (percentage2 > 0.9) {
                    (f2.view?.findViewById<TextView>(R.id.hintToolbar))
                        ?.setVisibility(View.VISIBLE)
                    return
                } else {
                    (f2.view?.findViewById<TextView>(R.id.hintToolbar))
                        ?.setVisibility(View.GONE)
                    return
                }
            }
            else -> {
                val f3 = owner as RecipeDetail2Fragment
                val totalScrollRange3 = appBarLayout.totalScrollRange
                val percentage3 =
                    abs(verticalOffset).toFloat() / totalScrollRange3.toFloat()
                // The header image and overlay fade together as 1 minus the fraction, giving alpha
                // 0.25 at fraction 0.75. The binding must be non-null here, or !! throws.
                f3.binding!!.headerImage.setAlpha(1.0f - percentage3)
                f3.binding!!.headerOverlay.setAlpha(1.0f - percentage3)

                // Fully collapsed: the toolbar card takes over from the header card
                if (percentage3 > 0.99) {
                    f3.binding!!.expandedToolbarCard.setCardBackgroundColor(
                        f3.getResources().getColor(R.color.dialog_transparent)
                    )
                    f3.binding!!.expandedToolbarCard.setCardElevation(0.0f)
                    f3.binding!!.collapsedContent.setVisibility(View.VISIBLE)
                    f3.binding!!.expandedContent.setVisibility(View.INVISIBLE)
                    // cardColor is set to true only in the collapsed state and to false otherwise,
                    // on every offset change.
                    f3.fragmentViewModel.cardColor.setValue(true)
                    f3.binding!!.collapsedToolbarCard.setCardElevation(
                        f3.getResources()
                            .getDimension(R.dimen.corner_radius_2)
                    )
                    f3.binding!!.collapsedToolbarCard.setCardBackgroundColor(
                        f3.getResources().getColor(R.color.toolbarColor_nux)
                    )
                    return
                } else {
                    f3.binding!!.collapsedContent.setVisibility(View.INVISIBLE)
                    f3.binding!!.expandedContent.setVisibility(View.VISIBLE)
                    f3.binding!!.collapsedToolbarCard.setCardElevation(0.0f)
                    f3.binding!!.collapsedToolbarCard.setCardBackgroundColor(
                        f3.getResources().getColor(R.color.dialog_transparent)
                    )
                    f3.fragmentViewModel.cardColor.setValue(false)
                    f3.binding!!.expandedToolbarCard.setCardBackgroundColor(
                        f3.getResources()
                            .getColor(R.color.toolbarColor_nux)
                    )
                    f3.binding!!.expandedToolbarCard.setCardElevation(
                        f3.getResources()
                            .getDimension(R.dimen.corner_radius_2)
                    )
                    return
                }
            }
        }
    }
}
