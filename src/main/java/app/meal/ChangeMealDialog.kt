/*
 * Shows a title-less dialog asking whether to change a meal of the named diet. The checkbox writes
 * its state straight to a user preference, while the submit and close buttons call saveAndApply or
 * cancel on the callback and then dismiss the dialog.
 */
package app.meal

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import ir.norrenix.diet.R

public class ChangeMealDialog(
    activity: Activity,
    val titleDialog: String,
    val dietName: String,
    val onDialogCallBack: ChangeMealDialogCallback,
) :
    Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, since window features cannot be requested after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_predefined_change_meal)
        // A transparent window background lets the layout's own shape show; the width fills the
        // screen and the height fits the content.
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val closeBtn: ImageView = findViewById(R.id.close)
        val title: TextView = findViewById(ir.dorravo.R.id.title)
        val description: TextView = findViewById(R.id.description)
        val checkBox: CheckBox = findViewById(R.id.item_check)
        val submit: Button = findViewById(R.id.submit)
        checkBox.setOnCheckedChangeListener(DialogCheckListener(this))
        title.text = titleDialog
        // The string resource is used as a format pattern, filled with the trimmed diet name.
        description.text = description.context.resources.getString(R.string.predefined_edit_message)
            .format(dietName.trim())
        submit.setOnClickListener(
            DialogButtonListener(
                this,
                0
            )
        )
        closeBtn.setOnClickListener(
            DialogButtonListener(
                this,
                1
            )
        )
    }

    public interface ChangeMealDialogCallback {
        public fun cancel()
        public fun saveAndApply()
    }
}
