package app.locale

import android.app.Activity
import android.app.Application
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The diet wizard (DorlaVikActivity) applies the persisted locale before it draws: Persian and right-to-left unless changed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {

    private val initial = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(initial)

    @Test
    fun withoutAChoiceTheAppIsPersianAndRightToLeft() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val locale = LocaleHelper.getPersistedLocale(activity)
        assertEquals(Locale("fa", "IR"), locale)

        LocaleHelper.setPersistedLocale(activity, locale)
        val configuration = activity.baseContext.resources.configuration
        assertEquals(Locale("fa", "IR"), configuration.locales[0])
        assertEquals(View.LAYOUT_DIRECTION_RTL, configuration.layoutDirection)
    }

    @Test
    fun aChosenLocaleIsKeptForTheNextScreenAndTurnsTheLayoutLeftToRight() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        LocaleHelper.setPersistedLocale(activity, Locale.UK)

        val next = Robolectric.buildActivity(Activity::class.java).get()
        assertEquals(Locale.UK, LocaleHelper.getPersistedLocale(next))
        assertEquals(View.LAYOUT_DIRECTION_LTR, activity.baseContext.resources.configuration.layoutDirection)
    }
}
