package ir.norrenix.diet.referrer

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.signedIn
import ir.norrenix.diet.referrer.view.ReferrerActivity
import ir.norrenix.diet.referrer.view.fragment.ReferrerFragment
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Referral as the app opens it: ReferrerActivity for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ReferrerJobsTest {
    private val d = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = d.stop()

    @Test
    fun myCodeIsShownCopiedAndShared() {
        val code = d.signedIn(app).prefs.getString("userReferrerCode", "")!!
        val activity = d.launch(ReferrerActivity::class.java)
        d.runUntil(2_000) { false }
        assertTrue(d.screenText(activity).contains(code))
        d.tap(activity.findViewById(R.id.codeContainer))
        assertEquals(code, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        d.tapText(activity.window.decorView, app.getString(R.string.invite_friends))
        val chooser = shadowOf(activity).nextStartedActivity
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("http://app.example/download") && text.contains(code))
        d.tap(activity.findViewById(R.id.back))
        assertTrue(activity.isFinishing)
    }


    @Test
    fun usersIReferredAreListed() {
        val code = d.signedIn(app, "09121111111").prefs.getString("userReferrerCode", "")!!
        // Two users sign up with this code, then the first user signs in again.
        for (phone in listOf("09122222222", "09123333333"))
            d.call("PATCH", "v2/users", "{\"referrer\":\"$code\"}", "Bearer " + d.signIn(app, phone, "Mina").getToken())
        d.signedIn(app, "09121111111")
        val activity = d.launch(ReferrerActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(d.runUntil { list.adapter?.itemCount == 2 && d.screenText(activity).containsAll(listOf("09122222222", "09123333333")) })
        // Both side by side on the screen, without a swipe.
        assertEquals(1, (list.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition())
    }
}
