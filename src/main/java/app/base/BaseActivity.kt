package app.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.locale.LocaleHelper
import java.util.Locale

open class BaseActivity : androidx.appcompat.app.AppCompatActivity() {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    open fun setLocale(locale: Locale) {
        // Only persists the locale. The running activity is not recreated here.
        LocaleHelper.setPersistedLocale(this, locale)
    }

    override fun attachBaseContext(newBase: Context) {
        // The framework receives the result of io.github.inflationx.viewpump.ViewPumpContextWrapper.c.a rather than newBase itself. This is the
        // earliest hook, before any resources are read.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Hides keyboard of android Views.
     */
    fun hideKeyboardFrom(view: View) {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A detached view has a null window token, and then nothing is hidden.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
