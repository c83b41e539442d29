package ir.norrenix.diet.plan

import android.text.format.DateUtils.DAY_IN_MILLIS
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.diet.activitylevel.DietOverviewFragment
import app.diet.activitylevel.PregnancyFragment
import app.diet.edit.DietTypeDescriptionFragment
import app.diet.edit.TargetEditFragment
import app.diet.diettype.DietTypeFragment
import app.prefs.UserPreferences
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity
import ir.norrenix.diet.shop.viewNew.ShopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Jobs of the diet-generation wizard (DorlaVikActivity): its steps, the overview and its edits, generating, leaving. */
@RunWith(RobolectricTestRunner::class)
class DietWizardTest {
    private val kit = PlanKit()
    private val driver = kit.driver
    @After fun stop() = driver.stop()

    /**
     * The wizard as the plan tab opens it for the signed-in user (paid from [paidDays] on): from the personal-diet
     * card, or from the row of the diet type named [type].
     */
    private fun wizard(paidDays: Long = 0, type: String? = null): DorlaVikActivity {
        kit.signIn()
        if (paidDays > 0) driver.server.setSubscription(kit.phone, System.currentTimeMillis() + paidDays * DAY_IN_MILLIS)
        val main = kit.planTab(0)
        driver.runUntil(5000) { driver.fragments(main).any { it is DietTypeFragment && it.binding != null } }
        val types = driver.fragment<DietTypeFragment>(main).binding!!
        if (type == null) driver.tap(types.cardContainer) else driver.tapText(types.itemList, type)
        val a = driver.follow(main) as DorlaVikActivity
        assertTrue(driver.shows(a, type ?: "رژیم شخصی سازی شده"))
        return a
    }

    private fun step(a: DorlaVikActivity): Fragment = a.supportFragmentManager.findFragmentById(R.id.content)!!

    /**
     * Answers each step as a user would (the row showing [goal] on the goal step, else the first choice of each list,
     * "no" to a special diet, the date or weight shown), up to the overview; the steps passed land in [seen].
     */
    private fun walkToOverview(a: DorlaVikActivity, goal: String? = null, seen: MutableList<String> = ArrayList()): DietOverviewFragment {
        repeat(14) {
            val f = step(a)
            if (f is DietOverviewFragment) return f
            seen.add(f.javaClass.simpleName)
            val root = f.requireView()
            val no = root.findViewById<View>(R.id.no)
            if (no != null) driver.tap(no)
            else {
                driver.shownViews(root).filterIsInstance<RecyclerView>().firstOrNull()?.let { list ->
                    driver.runUntil(3000) { list.childCount > 0 && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested }
                    if (goal != null && driver.textTarget(list, goal) != null) driver.tapText(list, goal)
                    else {
                        val row = list.getChildAt(0) ?: throw AssertionError("an empty list after $seen")
                        driver.tap(driver.shownViews(row).firstOrNull { it.hasOnClickListeners() } ?: row)
                    }
                    driver.runUntil(500)
                }
                val submit = root.findViewById<View>(R.id.submit)
                val date = root.findViewById<ViewGroup>(R.id.persianDatePicker)
                if (date != null && submit?.isEnabled == false) { // the day wheel turned back one day
                    turnDay(root)
                    driver.runUntil(500)
                }
                if (step(a) === f && submit != null) driver.tap(submit)
            }
            driver.runUntil(3000) { step(a) !== f }
            driver.runUntil(300) // the next step shows what it loads (a tap before that finds no answers to save)
        }
        throw AssertionError("no overview after $seen")
    }

    /** The overview's row [row] opens its edit step; [change] acts on it, then its submit leads back to the overview. */
    private fun edit(a: DorlaVikActivity, row: Int, change: (View) -> Unit) {
        driver.tap((step(a) as DietOverviewFragment).requireView().findViewById(row))
        assertTrue(driver.runUntil(3000) { step(a) !is DietOverviewFragment })
        val f = step(a)
        driver.runUntil(1000)
        change(f.requireView())
        driver.runUntil(500)
        if (step(a) === f) driver.tap(f.requireView().findViewById(R.id.submit))
        assertTrue(f.javaClass.simpleName, driver.runUntil(3000) { step(a) is DietOverviewFragment })
        driver.runUntil(500)
    }

    /** The shown row of the edit step's list whose text is [text], clicked. */
    private fun pick(root: View, text: String) {
        val list = driver.shownViews(root).filterIsInstance<RecyclerView>().first()
        assertTrue(driver.runUntil(3000) { list.childCount > 0 })
        driver.tapText(list, text)
    }

    /** The chosen row of the list under [root] (its title starts with [text]) still shows its word: its title lies in its card, not in the card's colour. */
    private fun chosenShows(root: View, text: String) {
        driver.runUntil(500)
        val title = driver.shownViews(root).filterIsInstance<android.widget.TextView>().first { it.text.startsWith(text) }
        val card = generateSequence(title as View) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<androidx.cardview.widget.CardView>(R.id.parent)
        assertTrue("'$text' lies outside its card", generateSequence(title.parent as? View) { it.parent as? View }.any { it === card })
        assertNotEquals(card.cardBackgroundColor.defaultColor, title.currentTextColor)
    }

    /** The day wheel of the date picker under [root] turned one day. */
    private fun turnDay(root: View) {
        val day = root.findViewById<ViewGroup>(R.id.persianDatePicker).getChildAt(2) as NumberPicker
        val old = day.value
        day.value = if (old > 1) old - 1 else 2
        shadowOf(day).onValueChangeListener.onValueChange(day, old, day.value)
    }

    private fun generate(overview: DietOverviewFragment) = driver.tap(overview.requireView().findViewById(R.id.submit))

    /** The system sends the wizard to the background (another app comes to the front) and brings it back, its screens kept. */
    private fun awayAndBack(a: DorlaVikActivity) {
        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnPause(a); callActivityOnStop(a); callActivityOnRestart(a); callActivityOnStart(a); callActivityOnResume(a)
        }
        ReflectionHelpers.callInstanceMethod<Any>(a, "onPostResume") // where the system's resume reaches the fragments
        driver.runUntil(1000)
    }

    /** The steps' toolbar shows the step, not the activity's name; the overview lists the answers under their names. */
    @Test
    fun withoutSubscription_stepsReachTheOverview_andGenerateSendsToTheShop() {
        val a = wizard()
        val titles = ArrayList<String>()
        walkToOverview(a, seen = object : ArrayList<String>() {
            override fun add(element: String) = super.add(element).also { titles += driver.screenText(a) }
        })
        assertTrue(titles.toString(), "قدم 1 از 7" in titles && titles.none { "DorlaVik" in it } && "فردا" in titles) // the start-day wheel shows the day its submit sends
        assertTrue(driver.screenText(a).toString(), driver.screenText(a).containsAll(listOf("هدف", "لاغری", "روز شروع", "فردا")))
        generate(step(a) as DietOverviewFragment)
        driver.runUntil(1000)
        val shop = shadowOf(a).nextStartedActivity
        assertEquals(ShopActivity::class.java.name, shop.component!!.className)
        assertEquals("generate", shop.getStringExtra("scenario"))
        assertTrue(kit.diets().isEmpty())
    }

    @Test
    fun withSubscription_generateMakesTheDietOnTheServer_andClosesTheWizard() {
        val a = wizard(paidDays = 30)
        assertTrue(UserPreferences.getInstance(kit.context).getSubscriptionExpireDate(-1) > System.currentTimeMillis())
        generate(walkToOverview(a))
        assertTrue(driver.runUntil(10_000) { a.isFinishing })
        val diet = kit.activeDiet()
        assertEquals("weightLoss", diet["goal"].asText())
        assertEquals(30, diet["days"].size())
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).resultCode)
        val inDays = (diet["startDate"].asLong() - System.currentTimeMillis()) / DAY_IN_MILLIS.toDouble()
        assertTrue("$inDays", inDays > 0 && inDays <= 1) // the start-day wheel left as shown: tomorrow
    }

    /**
     * A woman may choose pregnancy as her goal: the pregnancy date step follows; the overview's pregnancy row edits
     * the date, and the diet carries the edited date.
     */
    @Test
    fun pregnancyGoalAsksForTheDate_andTheDietCarriesIt() {
        val a = wizard(paidDays = 30)
        val seen = ArrayList<String>()
        val overview = walkToOverview(a, "بارداری", seen)
        assertTrue(seen.toString(), PregnancyFragment::class.java.simpleName in seen)
        driver.runUntil(1000)
        val asked = overview.dorlaVikOverviewViewModel.pregnancyStartDate!!.toLong()
        edit(a, R.id.relPregnancy) { turnDay(it) }
        generate(step(a) as DietOverviewFragment)
        assertTrue(driver.runUntil(10_000) { a.isFinishing })
        val diet = kit.activeDiet()
        assertEquals("pregnancy", diet["goal"].asText())
        assertTrue(diet["pregnancyDate"].asLong() > 0)
        assertNotEquals(asked, diet["pregnancyDate"].asLong())
    }

    @Test
    fun breastfeedingGoalAsksForTheDate_andTheDietCarriesIt() {
        val a = wizard(paidDays = 30)
        val seen = ArrayList<String>()
        generate(walkToOverview(a, "شیردهی", seen))
        assertTrue(seen.toString(), "BreastfeedingFragment" in seen)
        assertTrue(driver.runUntil(10_000) { a.isFinishing })
        assertEquals("breastfeeding", kit.activeDiet()["goal"].asText())
        assertTrue(kit.activeDiet()["breastFeedingDate"].asLong() > 0)
    }

    /** The overview's breastfeeding row opens its date step; the date turned there is the diet's. */
    @Test
    fun overviewBreastfeedingEditChangesTheDietsDate() {
        val a = wizard(paidDays = 30)
        val overview = walkToOverview(a, "شیردهی")
        driver.runUntil(1000)
        val asked = overview.dorlaVikOverviewViewModel.breastfeedingStartDate!!.toLong()
        edit(a, R.id.relBreastfeeding) { turnDay(it) }
        generate(step(a) as DietOverviewFragment)
        assertTrue(driver.runUntil(10_000) { a.isFinishing })
        assertNotEquals(asked, kit.activeDiet()["breastFeedingDate"].asLong())
    }

    /** The overview's goal row opens its edit step; the goal picked there is the diet's. */
    @Test
    fun overviewGoalEditChangesTheDietsGoal() {
        val a = wizard(paidDays = 30)
        driver.tap(walkToOverview(a).requireView().findViewById(R.id.relGoal))
        assertTrue(driver.runUntil(3000) { step(a) is TargetEditFragment })
        val list = driver.shownViews(step(a).requireView()).filterIsInstance<RecyclerView>().first()
        driver.runUntil(3000) { list.childCount > 0 }
        driver.tapText(list, "تثبیت")
        driver.runUntil(500)
        if (step(a) is TargetEditFragment) driver.tap(step(a).requireView().findViewById(R.id.submit))
        generate(walkToOverview(a))
        assertTrue(driver.runUntil(10_000) { a.isFinishing })
        assertEquals("weightFix", kit.activeDiet()["goal"].asText())
    }

    /**
     * The overview's weight row opens its edit step; a new weight asks the difficulty again (submit waits for it), the
     * difficulty row gives it, and the weight picked is the diet's start weight.
     */
    @Test
    fun overviewWeightEditChangesTheDietsStartWeight_afterTheDifficultyIsAskedAgain() {
        val a = wizard(paidDays = 30)
        val overview = walkToOverview(a)
        edit(a, R.id.relWeight) { root ->
            with(root.findViewById<ir.norrenix.diet.utils.WeightPicker>(R.id.weightPicker)) { val old = kiloPicker.value; kiloPicker.value = 82; valueListener.onValueChange(kiloPicker, old, 82) } // the kilo wheel turned to 82
        }
        assertTrue(driver.screenText(a).toString(), driver.shows(a, "مشخص کنید"))
        assertFalse(overview.requireView().findViewById<View>(R.id.submit).isEnabled)
        edit(a, R.id.relDifficulty) { pick(it, "آسان"); chosenShows(it, "آسان") }
        generate(step(a) as DietOverviewFragment)
        assertTrue(driver.runUntil(10_000) { a.isFinishing })
        assertEquals(82, kit.activeDiet()["startWeight"].asInt())
        assertEquals("easy", kit.activeDiet()["difficulty"].asText())
    }

    /** The overview's start-day row opens its edit step; the day turned to there (the day after tomorrow) starts the diet. */
    @Test
    fun overviewStartDayEditMovesTheDietsStart() {
        val a = wizard(paidDays = 30)
        driver.tap(walkToOverview(a).requireView().findViewById(R.id.relStartDay))
        assertTrue(driver.runUntil(3000) { step(a) is app.diet.edit.DorlaVikStartDayFragment })
        driver.runUntil(500)
        val picker = step(a).requireView().findViewById<NumberPicker>(R.id.picker)
        val old = picker.value
        picker.value = 2
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, 2)
        driver.tap(step(a).requireView().findViewById(R.id.submit))
        assertTrue(driver.runUntil(3000) { step(a) is DietOverviewFragment })
        generate(step(a) as DietOverviewFragment)
        assertTrue(driver.runUntil(10_000) { a.isFinishing })
        val inDays = (kit.activeDiet()["startDate"].asLong() - System.currentTimeMillis()) / DAY_IN_MILLIS.toDouble()
        assertTrue("$inDays", inDays > 1 && inDays <= 2)
    }

    /** The overview's activity, difficulty, disease and hated-food rows open their edit steps; the diet carries the edits. */
    @Test
    fun overviewEditsOfActivityDifficultyDiseasesAndHatedFoodsReachTheDiet() {
        val a = wizard(paidDays = 30)
        val overview = walkToOverview(a)
        driver.runUntil(1000)
        val easier = overview.dorlaVikOverviewViewModel.difficulty!!.difficulty
        edit(a, R.id.relActivityLevel) { pick(it, "زیاد") }
        edit(a, R.id.relDifficulty) { root ->
            val list = driver.shownViews(root).filterIsInstance<RecyclerView>().first()
            assertTrue(driver.runUntil(3000) { list.childCount > 1 })
            val row = list.getChildAt(list.childCount - 1) // the hardest shown
            driver.tap(driver.shownViews(row).firstOrNull { it.hasOnClickListeners() } ?: row)
        }
        edit(a, R.id.relDisease) { pick(it, "فشار خون"); chosenShows(it, "فشار خون") } // the chosen row reads white on blue
        edit(a, R.id.relHatedFoods) { pick(it, "گردو") }
        generate(step(a) as DietOverviewFragment)
        assertTrue(driver.runUntil(10_000) { a.isFinishing })
        val diet = kit.activeDiet()
        assertEquals("active", diet["activity"].asText())
        assertNotEquals(easier, diet["difficulty"].asText())
        assertTrue(diet["diseases"].toString(), "d-pressure" in diet["diseases"].map { it.asText() })
        assertTrue(diet["hatedFoods"].toString(), "f-walnut" in diet["hatedFoods"].map { it.asText() })
    }

    /** A user who leaves for another app and comes back, on any step or on an edit, still answers it and goes on. */
    @Test
    fun backFromAnotherApp_eachStepAndEditStillTakesItsAnswer() {
        val a = wizard(paidDays = 30)
        walkToOverview(a, seen = object : ArrayList<String>() {
            override fun add(element: String) = super.add(element).also { awayAndBack(a) }
        })
        edit(a, R.id.relDisease) { awayAndBack(a); pick(it, "فشار خون") }
        generate(step(a) as DietOverviewFragment)
        assertTrue(driver.runUntil(10_000) { a.isFinishing })
        assertTrue(kit.activeDiet()["diseases"].toString(), "d-pressure" in kit.activeDiet()["diseases"].map { it.asText() })
    }

    /** A day-fasting diet: the overview's fasting-days row edits the days the diet fasts on. */
    @Test
    fun overviewFastingDaysEditReachesTheDiet() {
        val a = wizard(paidDays = 30, type = "روزه داری متناوب")
        walkToOverview(a)
        edit(a, R.id.relFastingDays) { pick(it, "شنبه"); pick(it, "دو\u200cشنبه") } // Saturday off, Monday on (one day)
        generate(step(a) as DietOverviewFragment)
        assertTrue(driver.runUntil(10_000) { a.isFinishing })
        val diet = kit.activeDiet()
        assertEquals(listOf("3"), diet["fasting"]["fastingDays"].map { it.asText() })
    }

    /** A rotation on a diet type's page (the overview's diet-type row, then a type) rebuilds the wizard instead of crashing the app. */
    @Test
    fun dietTypePageSurvivesARotation() {
        val a = wizard()
        driver.tap(walkToOverview(a).requireView().findViewById(R.id.relTarget))
        assertTrue(driver.runUntil(3000) { step(a) is app.diet.edit.DietTypeFragment })
        val list = (step(a) as app.diet.edit.DietTypeFragment).binding!!.recyclerView
        driver.runUntil(3000) { list.childCount > 0 }
        driver.tapText(list, "روزه داری متناوب")
        assertTrue(driver.runUntil(3000) { step(a) is DietTypeDescriptionFragment })
        val shown = driver.rotate(a) as DorlaVikActivity
        assertTrue(driver.runUntil(3000) { step(shown).view?.isShown == true })
    }

    @Test
    fun leavingTheWizardAsksFirst() {
        val a = wizard()
        a.onBackPressed()
        kit.tapInDialog("خیر")
        driver.runUntil(300)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        kit.tapInDialog("بله")
        assertTrue(a.isFinishing)
    }
}
