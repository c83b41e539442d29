/*
 * Base for MVP activities with a shared toolbar. inject reads a ToolBarConfig and applies the
 * title, the toolbar and back-button visibility, and the progress bar to the layout's views. When
 * progress is shown, a ProgressAnimTimer starts from the bar's current value toward the config's
 * percent and is kept in timer. Both inject and onDestroy cancel that timer. Every base context is
 * wrapped by ViewPump before the activity uses it.
 */
package app.base

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.blog.reply.ActionClickListener
import ir.norrenix.diet.R
import kotlin.jvm.internal.Ref
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import mvp.BasePresenter
import mvp.BaseView

abstract class BaseToolbarActivity<V : BaseView, P : BasePresenter<V>> : BaseMvpActivity<V, P>(),
    ActivityInjector {

    private companion object {
        const val INITIAL_VALUE = 0
    }

    var progressBar: ProgressBar? = null

    protected var timer: CountDownTimer? = null

    override fun inject(toolBarConfig: ToolBarConfig) {
        // The layout must hold toolbar, base_toolbar_title and base_back_button, because these
        // non-null declarations throw if a lookup returns null.
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The title is base_toolbar_title's; the action bar doesn't write the activity's label over it.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val titleTextView: TextView = findViewById(R.id.base_toolbar_title)

        val backButton: ImageView = findViewById(R.id.base_back_button)
        progressBar = findViewById(R.id.progress)

        with(toolBarConfig) {
            titleTextView.text = title
            toolbar.visibility = if (isShowing) View.VISIBLE else View.GONE
            backButton.visibility = if (haveBackButton) View.VISIBLE else View.GONE

            // Stops a timer left by an earlier inject call, including when this config hides the
            // progress bar.
            timer?.cancel()

            if(this.isProgressShowing) {
                progressBar?.visibility = View.VISIBLE
                timer?.cancel()

                val percent = this.percent
                var index = false
                // The direction flag is true only when the bar is below the target: with progress
                // 10 and percent 16 it is true, and at 16 or 30 it stays false.
                if (progressBar!!.progress < this.percent) {
                    index = true
                }
                timer = ProgressAnimTimer(index,
                    Ref.IntRef().apply { element = progressBar!!.progress }, this@BaseToolbarActivity,
                    percent).also { it.start() }
            } else {
                progressBar?.progress = 0
                progressBar?.visibility = View.GONE
            }
            backButton.setOnClickListener(
                    ActionClickListener(this@BaseToolbarActivity,
                        backButton)
            )
        }
    }


    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
