package ir.norrenix.diet.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.alterex.ConfirmRemoveMemberBottomSheet
import app.alterex.RemoveMemberBottomSheet
import app.databinding.BaseHomeMembersBinding
import app.databinding.FenveVexRequestsConfirmBinding
import app.databinding.HomeLeaveBindingBase
import app.fenvevex.FenveVexRequestsSheet
import app.hilt.bottomsheet2.InviteBottomSheet
import app.sheet2.FenveVexConfirmFragment
import app.ui.dialog.LeaveHomeFragment
import com.fasterxml.jackson.databind.ObjectMapper
import home.members.HomeMembersFragment
import ir.norrenix.diet.home.view.members.HomeMembersActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** §2.18: the shared home. Sara owns it; Mina is a second user. The app runs as whoever signed in last (Mina unless a test signs Sara in again). */
@RunWith(RobolectricTestRunner::class)
class HomeMembersJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var sara: String
    private lateinit var mina: String
    private lateinit var homeId: String

    @Before
    fun twoUsers() {
        sara = "Bearer " + driver.signIn(app, "09120000001", "Sara").token
        homeId = home(sara)["_id"].asText()
        mina = "Bearer " + driver.signIn(app, "09120000002", "Mina").token
    }

    @After
    fun stop() = driver.stop()

    private fun home(auth: String) = ObjectMapper().readTree(driver.call("GET", "v2/home", auth = auth))["home"]
    private fun members(auth: String) = home(auth)["members"].map { it["user"]["name"].asText() }
    private fun join(auth: String) = driver.call("POST", "v2/home", "{\"homeId\":\"$homeId\"}", auth)

    private fun row(root: View, text: String): View? {
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is TextView && child.text.toString() == text) return child
            row(child, text)?.let { return it }
        }
        return null
    }

    /** The owner sees the members; taps one, removes them, and the server's home no longer holds them. */
    @Test
    fun ownerSeesAndRemovesMember() {
        join(mina)
        driver.signIn(app, "09120000001", "Sara")
        val screen = driver.launch(HomeMembersActivity::class.java)
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "Mina"))
        val list = bindingOf<BaseHomeMembersBinding>(driver.fragment<HomeMembersFragment>(screen)).membersRecycler
        var item = row(list, "Mina")!!
        while (item.parent != list) item = item.parent as View
        item.performClick()
        driver.fragment<RemoveMemberBottomSheet>(screen).binding!!.saveButton.performClick()
        driver.fragment<ConfirmRemoveMemberBottomSheet>(screen).binding!!.confirmButton.performClick()
        assertTrue(driver.runUntil { "Mina" !in members(sara) })
    }

    /** Mina opens Sara's invitation link, accepts, and joins Sara's home. */
    @Test
    fun joinByInvitation() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/deeplink/home/invite?id=$homeId"))
            .setClass(app, HomeMembersActivity::class.java)
        val screen = driver.launch(HomeMembersActivity::class.java, link)
        driver.fragment<FenveVexRequestsSheet>(screen).binding!!.acceptButton.performClick()
        // The confirm sheet joins from the button its listener wires to the join (declineButton in the binding's naming).
        bindingOf<FenveVexRequestsConfirmBinding>(driver.fragment<FenveVexConfirmFragment>(screen)).declineButton.performClick()
        assertTrue(driver.runUntil { home(mina)["_id"].asText() == homeId })
    }

    /** A member leaves: the sheet's confirm takes them out of the home. */
    @Test
    fun memberLeaves() {
        join(mina)
        val screen = driver.launch(HomeMembersActivity::class.java)
        assertTrue(driver.shows(screen, "Sara"))
        bindingOf<BaseHomeMembersBinding>(driver.fragment<HomeMembersFragment>(screen)).bottomCard.performClick()
        // The sheet leaves from the button its listener wires to the request (cancelButton in the binding's naming).
        bindingOf<HomeLeaveBindingBase>(driver.fragment<LeaveHomeFragment>(screen)).cancelButton.performClick()
        assertTrue(driver.runUntil { home(mina)["_id"].asText() != homeId })
        assertFalse(members(mina).contains("Mina"))
    }

    /** The owner opens the invite sheet and shares its link; the chooser carries the home's invitation link. */
    @Test
    fun inviteSharesLink() {
        driver.signIn(app, "09120000001", "Sara")
        val screen = driver.launch(HomeMembersActivity::class.java)
        assertTrue(driver.shows(screen, "Sara"))
        bindingOf<BaseHomeMembersBinding>(driver.fragment<HomeMembersFragment>(screen)).topCard.performClick()
        driver.fragment<InviteBottomSheet>(screen).binding!!.card.performClick()
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("app.example/deeplink/home/invite?id=$homeId"))
    }
}
