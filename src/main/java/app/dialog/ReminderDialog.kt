/*
 * Shows a titleless reminder dialog filled with the title, body, button and emoji text passed in,
 * and turns the user's choice into a ConfirmDialogListener call. The submit button and the close
 * icon each get a ReminderButtonListener. The action code each one carries decides whether
 * onPositive or onNegative is called, and after that the dialog is dismissed.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import ir.norrenix.diet.R

class ReminderDialog(
    activity: Activity,
    val onDialogCallBack: ConfirmDialogListener,
    val titleText: String,
    val bodyText: String,
    val buttonText: String?,
    val emojiText: String?
) : Dialog(activity) {

    /**
     * Action codes read by ReminderButtonListener, which treats any value other than
     * DEFAULT_ACTION as the negative choice.
     */
    companion object {
        const val DEFAULT_ACTION = 0
        const val SECOND_ACTION = 1
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_reminder)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

        val closeIcon: ImageView = findViewById(R.id.close)
        val titleView: TextView = findViewById(ir.dorravo.R.id.title)
        val bodyView: TextView = findViewById(R.id.message)
        val emoji: EmojiTextView = findViewById(R.id.emoji)

        // An empty title is hidden with GONE, so it takes no space in the layout; its text is
        // assigned either way.
        if ("" == titleText) {
            titleView.visibility = View.GONE
        }
        titleView.text = titleText
        emoji.text = emojiText

        // Only an exact empty string hides the body, so a body of a few spaces is still shown.
        if ("" == bodyText)
            bodyView.visibility = View.GONE
        bodyView.text = bodyText

        val button: Button = findViewById(R.id.submit)
        button.text = buttonText
        // Submit maps to onPositive and the close icon maps to onNegative.
        button.setOnClickListener(ReminderButtonListener(this, DEFAULT_ACTION))
        closeIcon.setOnClickListener(ReminderButtonListener(this, SECOND_ACTION))
    }
}
