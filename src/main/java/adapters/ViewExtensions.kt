/*
 * Extension functions that restyle a View or give it feedback. They build a vertical gradient from
 * hex color strings, a rounded Material shape with a solid fill, or a long Snackbar whose content
 * is an inflated custom layout. A click helper wraps an action in BlockingClickListener. Each call
 * replaces the receiver's background or click listener, so a later call overrides an earlier one.
 */
@file:JvmName("ViewExtensions")

package adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar

import ir.norrenix.diet.R

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

fun View.setGradientBackground(
    startColor: String,
    color2: String?,
    endColor: String
) {
    // With color2 null the gradient has two stops, otherwise three; Color.parseColor throws on a
    // malformed string.
    val colors: IntArray = if (color2 == null)
        intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    else
        intArrayOf(Color.parseColor(startColor), Color.parseColor(color2), Color.parseColor(endColor))

    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors)
    // This overrides the constructor's RIGHT_LEFT, so startColor is drawn at the bottom.
    gradientDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
    background = gradientDrawable
}

fun View.setCornerBackground(colorInt: Int, cornerR: Float) {
    val shapeBuilder = ShapeAppearanceModel.Builder()
    // Corner size is absolute, in pixels.
    shapeBuilder.setAllCornerSizes(cornerR)
    // Same corner treatment on all four corners
    val cornerTreatment = RoundedCornerTreatment()
    shapeBuilder.setAllCorners(cornerTreatment)
    background = MaterialShapeDrawable(shapeBuilder.build()).apply {
        fillColor = ColorStateList.valueOf(colorInt)
    }
}


fun View.showCustomSnackbar(layoutInflater: LayoutInflater, message: String, buttonText: String, onClick: () -> Unit) {
    try {
        // The text is empty because the inflated layout supplies the visible message.
        val snackbar = Snackbar.make(
            this,
            "",
            Snackbar.LENGTH_LONG
        )

        val customSnackView = layoutInflater.inflate(R.layout.snackbar_cutom_view, null)
        // A transparent background and zero padding leave only the custom layout visible.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val snackBarView = snackbar.view as Snackbar.SnackbarLayout
        snackBarView.setPadding(0, 0, 0, 0)



        val textViewMessage: TextView = customSnackView.findViewById(R.id.message)
        val textViewBtn: TextView = customSnackView.findViewById(R.id.button)

        textViewMessage.text = message
        textViewBtn.text = buttonText
        // The callback runs before the snackbar is dismissed.
        textViewBtn.setOnClickListener {
            onClick()
            snackbar.dismiss()
        }


        // Index 0 puts the custom view first among the layout's children.
        snackBarView.addView(customSnackView, 0)
        snackbar.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** use this method when you have an click event with an action that could happen many times.
 * @param [time] Milliseconds default is 1200L (1.2 seconds)
 * @param [action] Method that represents your click event.
 */

fun View.blockingClickListener(time: Long = 1200L, action: () -> Unit) {
    setOnClickListener(BlockingClickListener(time, action))
}
