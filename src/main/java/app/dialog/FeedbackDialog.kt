/*
 * Shows a titleless feedback dialog built from dialog_feedback. Its submit button gets an
 * ActionClickListener that holds the text field and this dialog, and its close icon gets a
 * DispatchingClickListener that holds this dialog. The TextEntryListener passed in stays a public
 * property of the dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import app.blog.reply.ActionClickListener
import app.ui.listeners.DispatchingClickListener
import ir.norrenix.diet.R

class FeedbackDialog(
    val activity: Activity,
    val onDialogCallBack: TextEntryListener
) : Dialog(activity) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature must be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_feedback)
        // A transparent window background leaves only the layout's own drawing visible. The window
        // then spans the full width and wraps its height.
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

        val closeIcon: ImageView = findViewById(R.id.close)
        val submit: Button = findViewById(R.id.submit)
        val editText: EditText = findViewById(R.id.editText)

        submit.setOnClickListener(ActionClickListener(editText, this))
        closeIcon.setOnClickListener(DispatchingClickListener(this))
    }
}
