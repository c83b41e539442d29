package app.base

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import app.locale.LocaleHelper
import java.util.Locale

/**
 * MVP Activity class.
 */
abstract class BaseMvpActivity<V : com.hannesdorfmann.mosby3.mvp.MvpView, P : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<V>> : com.hannesdorfmann.mosby3.mvp.MvpActivity<V, P>() {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Changes the color of the status bar while the light theme is on.
     */
    fun applyStatusBarColor(@ColorInt color: Int) {
        // Masks uiMode to its night bits. Only UI_MODE_NIGHT_NO counts as light, so an undefined
        // night mode leaves the bar unchanged.
        val isLightThemeOn = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO
        if (isLightThemeOn) {
            val window: Window? = window
            if (window != null) {
                // statusBarColor only takes effect when the window draws system bar backgrounds,
                // so the flag is added before the color is set.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            if (window != null) {
                window.statusBarColor = color
            }
        }
    }

    open fun setLocale(locale: Locale) {
        LocaleHelper.setPersistedLocale(this, locale)
    }

    override fun attachBaseContext(newBase: Context) {
        // The framework receives the result of io.github.inflationx.viewpump.ViewPumpContextWrapper.c.a rather than newBase. This is the
        // earliest hook, before resources are read.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Hides keyboard of android Views.
     */
    fun hideKeyboardFrom(view: View) {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
