/*
 * Extensions that fill image views: two load a URL through Glide with fallback drawables, one maps
 * a meal name to an emoji drawable, and one sets or clears a bitmap.
 */
@file:JvmName("ImageBindingAdapter")

package adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import ir.norrenix.diet.R

fun ImageView.loadWithPlaceholder(url: String?, placeHolder: Drawable) {
    val urlOrAvatar = if (url.isNullOrEmpty()) "avatar" else url

    Glide.with(this)
        .load(urlOrAvatar)
        .error(placeHolder)
        .placeholder(placeHolder)
        .into(this)
}

fun ImageView.loadWithErrorHolder(url: String?, errorHolder: Drawable) {
    val urlOrAvatar = if (url.isNullOrEmpty()) "avatar" else url

    // Unlike loadWithPlaceholder, nothing shows while loading; errorHolder appears only on
    // failure.
    Glide.with(this)
        .load(urlOrAvatar)
        .error(errorHolder)
        .into(this)
}

fun ImageView.setMealEmoji(meal: String) {
    // Any name other than the three listed, including a differently cased one, gets the snack
    // emoji.
    val resId = when (meal) {
        "breakfast" -> R.drawable.breakfast_emoji
        "lunch" -> R.drawable.lunch_emoji
        "dinner" -> R.drawable.dinner_emoji
        else -> R.drawable.snack_emoji
    }
    setImageResource(resId)
}

fun ImageView.setBitmapOrClear(bitmap: Bitmap?) {
    if (bitmap != null) setImageBitmap(bitmap)
    else setImageDrawable(null)
}
