package promotion

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import app.dialog.ConfirmDialogListener
import ir.norrenix.diet.R

/**
 * The offer shown once after registration (CoachFragment.showPromotionDialog). Its button reports
 * positive, which opens the shop in the "userPromotion" scenario; the close icon reports negative.
 * It uses the same card as the reminder prompt.
 */
class PromotionDialog(
    activity: Activity,
    private val listener: ConfirmDialogListener
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_reminder)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

        findViewById<TextView>(ir.dorravo.R.id.title).text = context.getString(R.string.promotion_percent)
        findViewById<TextView>(R.id.message).text =
            "\u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u06a9\u0647 \u062a\u0627\u0632\u0647 \u062b\u0628\u062a\u200c\u0646\u0627\u0645 \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f \u062a\u062e\u0641\u06cc\u0641 \u0648\u06cc\u0698\u0647 \u062f\u0627\u0631\u06cc\u0645"
        findViewById<EmojiTextView>(R.id.emoji).text = "\ud83c\udf81"
        val button: Button = findViewById(R.id.submit)
        button.text = "\u0645\u0634\u0627\u0647\u062f\u0647"
        button.setOnClickListener {
            listener.onPositive()
            dismiss()
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            listener.onNegative()
            dismiss()
        }
    }
}
