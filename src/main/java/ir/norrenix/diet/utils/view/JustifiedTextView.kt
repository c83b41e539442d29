package ir.norrenix.diet.utils.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose paragraphs are justified (inter-word) where the platform supports it (API 26+);
 * older platforms show them start-aligned.
 */
class JustifiedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }

    fun setTypeFace(typeface: Typeface) {
        setTypeface(typeface)
    }

    /** Extra space between lines, in pixels. */
    fun setLineSpacing(extraPx: Int) {
        setLineSpacing(extraPx.toFloat(), 1f)
    }
}
