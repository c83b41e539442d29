/*
 * Shows a titleless success dialog. When asked, it scales its animation container to full size
 * over 900 ms, then reports to the SuccessCallback and dismisses itself. The container is looked
 * up in onCreate, so playAnimation works only after the dialog has been created, which for a
 * Dialog happens on its first show().
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.ProgressBar
import android.widget.RelativeLayout
import ir.norrenix.diet.R

class SuccessDialog(activity: Activity, var animationStatus: SuccessCallback) : Dialog(activity) {

    /**
     * Assigned in onCreate. Any earlier read, such as a playAnimation call before show(), throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layout: RelativeLayout

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_success)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

        layout = findViewById(R.id.animation)
        val progress: ProgressBar = findViewById(R.id.progressBarSuccess)
    }

    fun playAnimation() {
        layout.visibility = View.VISIBLE
        layout.animate().scaleX(1f).scaleY(1f).setDuration(900)
            .setListener(object : AnimatorListenerAdapter() {
                // onFinished runs before dismiss, so the callback is invoked while the dialog is
                // still showing.
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    animationStatus.onFinished()
                    this@SuccessDialog.dismiss()
                }
            })
    }

    interface SuccessCallback {
        fun onFinished()
    }
}
