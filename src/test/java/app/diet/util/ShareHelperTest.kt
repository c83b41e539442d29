package app.diet.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sharing a recipe from its detail page: the link must open RecipeDetailActivity again, which reads ?id=. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareHelperTest {

    @Test
    fun theSharedRecipeLinkCarriesTheRecipeId() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareHelper.shareRecipe(activity, "r42", "kuku")

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Uri.parse(text.substringAfter("\n"))
        assertEquals("r42", link.getQueryParameter("id"))
        assertEquals("play", link.getQueryParameter("market"))
        assertTrue(text.substringBefore("\n").contains("kuku"))
    }

    @Test
    fun aShareThatCannotStartShowsAToastInsteadOfCrashing() {
        // outside an activity, starting the chooser without FLAG_ACTIVITY_NEW_TASK throws
        val app = RuntimeEnvironment.getApplication()
        ShareHelper.shareRecipe(app, "r42", "kuku")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("خطا در اشتراک گذاری", ShadowToast.getTextOfLatestToast())
    }
}
