package app.diet.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sharing a recipe: a share that can't start tells the user (the link itself: RecipeDetailJobsTest.shareRecipeLink). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareHelperTest {

    @Test
    fun aShareThatCannotStartShowsAToastInsteadOfCrashing() {
        // outside an activity, starting the chooser without FLAG_ACTIVITY_NEW_TASK throws
        val app = RuntimeEnvironment.getApplication()
        ShareHelper.shareRecipe(app, "r42", "kuku")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("خطا در اشتراک گذاری", ShadowToast.getTextOfLatestToast())
    }
}
