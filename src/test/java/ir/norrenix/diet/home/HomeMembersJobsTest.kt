package ir.norrenix.diet.home

import android.content.Intent
import android.net.Uri
import app.alterex.ConfirmRemoveMemberBottomSheet
import app.alterex.RemoveMemberBottomSheet
import app.fenvevex.FenveVexRequestsSheet
import app.hilt.bottomsheet2.InviteBottomSheet
import app.shoppinglist.ShoppingListFragment
import home.members.MembersBottomSheet
import app.sheet2.FenveVexConfirmFragment
import app.ui.dialog.LeaveHomeFragment
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.home.view.members.HomeMembersActivity
import ir.norrenix.diet.recipe.openFrom
import ir.norrenix.diet.recipe.recipeTab
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shared home. Sara owns it; Mina is a second user. The app runs as whoever signed in last (Mina unless a test signs Sara in again). */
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

    /** The members screen as a user opens it: the recipe tab's "people at home" card. */
    private fun members() = driver.marksAway(driver.openFrom(driver.recipeTab(), "اعضای خانه")).also { assertTrue(it is HomeMembersActivity) }

    /** The owner sees the members; taps one, removes them, and the server's home no longer holds them. */
    @Test
    fun ownerSeesAndRemovesMember() {
        join(mina)
        driver.signIn(app, "09120000001", "Sara")
        val screen = members()
        driver.tapText(screen.window.decorView, "Mina")
        driver.tapText(driver.fragment<RemoveMemberBottomSheet>(screen).requireView(), "حذف از خانه")
        driver.tapText(driver.fragment<ConfirmRemoveMemberBottomSheet>(screen).requireView(), "تایید")
        assertTrue(driver.runUntil { "Mina" !in members(sara) })
    }

    /** Mina opens Sara's invitation link (the system starts the screen with it), accepts, confirms, and joins Sara's home. */
    @Test
    fun joinByInvitation() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/deeplink/home/invite?id=$homeId"))
            .setClass(app, HomeMembersActivity::class.java)
        val screen = driver.launch(HomeMembersActivity::class.java, link)
        driver.tapText(driver.fragment<FenveVexRequestsSheet>(screen).requireView(), "پذیرفتن")
        driver.tapText(driver.fragment<FenveVexConfirmFragment>(screen).requireView(), "تایید")
        assertTrue(driver.runUntil { home(mina)["_id"].asText() == homeId })
    }

    /** A member leaves: the sheet asks, and its confirm takes them out of the home; "no" leaves them in. */
    @Test
    fun memberLeaves() {
        join(mina)
        val screen = members()
        assertTrue(driver.shows(screen, "Sara"))
        driver.tapText(screen.window.decorView, "ترک خانه")
        val sheet = driver.fragment<LeaveHomeFragment>(screen).requireView()
        assertTrue(driver.screenText(sheet).toString(), "آیا می‌خواهید از این خانه خارج شوید؟" in driver.screenText(sheet))
        driver.tapText(sheet, "خیر")
        driver.runUntil(1_000) { false }
        assertEquals(homeId, home(mina)["_id"].asText())
        driver.tapText(screen.window.decorView, "ترک خانه")
        driver.tapText(driver.fragment<LeaveHomeFragment>(screen).requireView(), "تایید")
        assertTrue(driver.runUntil { home(mina)["_id"].asText() != homeId })
        assertFalse(members(mina).contains("Mina"))
    }

    /** A member sees the home's count and members from the shopping list's header. */
    @Test
    fun membersFromShoppingList() {
        join(mina)
        val screen = driver.marksAway(driver.openFrom(driver.recipeTab(), "لیست خرید"))
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "2 نفر")) // the owner counts, as on the members screen
        driver.tapText(driver.fragment<ShoppingListFragment>(screen).requireView(), "دیدن اعضا")
        val sheet = driver.fragment<MembersBottomSheet>(screen).requireView()
        assertTrue(driver.screenText(sheet).toString(), driver.runUntil { driver.screenText(sheet).joinToString().let { "Sara" in it && "Mina (من)" in it } })
    }

    /** The owner opens the invite sheet and shares its link; the chooser carries the home's invitation link. */
    @Test
    fun inviteSharesLink() {
        driver.signIn(app, "09120000001", "Sara")
        val screen = members()
        driver.tapText(screen.window.decorView, "دعوت از اعضا")
        driver.tapText(driver.fragment<InviteBottomSheet>(screen).requireView(), "فرستادن پیوند دعوت")
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("app.example/deeplink/home/invite?id=$homeId"))
    }
}
