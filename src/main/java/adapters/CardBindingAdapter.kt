/*
 * Rebuilds a material card's shape with four rounded corners and can update its stroke. A null
 * radius gives a square corner of 0, while a null stroke width or color leaves the current value
 * as it is.
 */
@file:JvmName("CardBindingAdapter")

package adapters

import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.RoundedCornerTreatment

fun MaterialCardView.setCornerRadii(
    bottomRightRadius: Float?,
    bottomLeftRadius: Float?,
    topRightRadius: Float?,
    topLeftRadius: Float?,
    strokeWidthValue: Int?,
    strokeColorValue: Int?
) {
    val shape = shapeAppearanceModel.toBuilder()

    shape.setTopRightCorner(CornerFamily.ROUNDED, topRightRadius ?: 0f)
    shape.setTopLeftCorner(CornerFamily.ROUNDED, topLeftRadius ?: 0f)
    shape.setBottomRightCorner(CornerFamily.ROUNDED, bottomRightRadius ?: 0f)
    shape.setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeftRadius ?: 0f)

    // Only the corner treatment is replaced here; the per-corner sizes set above stay.
    shape.setAllCorners(RoundedCornerTreatment())

    val border = strokeColorValue
    if (border != null) {
        strokeColor = border
    }
    val borderWidth = strokeWidthValue
    if (borderWidth != null) {
        strokeWidth = borderWidth
    }
    shapeAppearanceModel = shape.build()
}
