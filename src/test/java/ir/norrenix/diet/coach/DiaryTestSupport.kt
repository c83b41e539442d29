package ir.norrenix.diet.coach

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.start.AppDriver

/** Shared by the diary, meal and personal-food tests. */

fun View.editTexts(): List<EditText> = when (this) {
    is EditText -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).editTexts() }
    else -> emptyList()
}

/** Lays out a list off screen and returns its row [i]'s holder, to tap a view of it. */
fun RecyclerView.row(i: Int): RecyclerView.ViewHolder {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(i)!!
}

/** The answer's JSON of a GET as the signed-in user. */
fun AppDriver.get(path: String, token: String): com.fasterxml.jackson.databind.JsonNode =
    com.fasterxml.jackson.databind.ObjectMapper().readTree(call("GET", path, null, "Bearer $token"))
