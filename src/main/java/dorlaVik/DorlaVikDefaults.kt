/*
 * Holds process-wide mutable state for the diet-generation flow and builds its fixed option lists.
 * The vars on this object are shared by every reader and writer, so a value set on one screen
 * stays until something overwrites it. The three factory functions take no input and build new
 * objects on every call, so callers can change fields such as isSelected without affecting later
 * calls.
 */
package dorlaVik

import ir.norrenix.diet.dorlaVik.view.viewModel.FastingDaysModel
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.difficulty.Difficulty
import ir.norrenix.diet.network.models.dorlaVik.generate.ResponseDorlaVik
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType

object DorlaVikDefaults {

    /**
     * Starts at 0f rather than null, so readers see a zero rating before any rating is set.
     */
    var rating: Float? = 0f
    /**
     * Built directly when the object is first accessed, so this one instance lives as long as the
     * object unless it is reassigned.
     */
    var overviewViewModel: DorlaVikOverviewViewModel? = DorlaVikOverviewViewModel()
    var selectedDietType: DietType? = null
    var dorlaVikResponse: ResponseDorlaVik? = null
    /**
     * The start weight of the diet being generated, kept when a predefined diet is requested.
     */
    var startWeight: Float? = null


    /**
     * Returns the three difficulty levels in the order easy, medium, hard. Each has an _id equal
     * to its difficulty key, amount 0 and suitable false, so no level is marked suitable until
     * other code sets it.
     */
    fun createDifficulties(): List<Difficulty> {
        val difficulties = ArrayList<Difficulty>()
        //easy
        val easy = Difficulty(
            description = "2 کیلو در ماه",
            title = "آسان",
            difficulty = "easy",
            amount = 0,
            suitable = false,
            _id = "easy"
        )
        //medium
        val medium = Difficulty(
            description = "3 کیلو در ماه",
            title = "متوسط",
            difficulty = "medium",
            amount = 0,
            suitable = false,
            _id = "medium"
        )
        //hard
        val hard = Difficulty(
            description = "4 کیلو در ماه",
            title = "سخت",
            difficulty = "hard",
            amount = 0,
            suitable = false,
            _id = "hard"
        )

        // The insertion order here is the order callers receive, from easy to hard.
        difficulties.add(easy)
        difficulties.add(medium)
        difficulties.add(hard)

        return difficulties
    }

    /**
     * Returns seven weekday entries with ids "1" to "7", all unselected. Names with more than one
     * part keep the U+200C zero-width non-joiner between the parts, so any string comparison
     * against these names must include it.
     */
    fun createFastingDays(): List<FastingDaysModel> {
        val days = ArrayList<FastingDaysModel>()
        //1
        val shanbe = FastingDaysModel(
            _id = "1",
            name = "شنبه",
            isSelected = false
        )
        //2
        val yekshanbe = FastingDaysModel(
            _id = "2",
            name = "یک\u200cشنبه",
            isSelected = false
        )
        //3
        val doshanbe = FastingDaysModel(
            _id = "3",
            name = "دو\u200cشنبه",
            isSelected = false
        )
        //4
        val seshanbe = FastingDaysModel(
            _id = "4",
            name = "سه\u200cشنبه",
            isSelected = false
        )
        //5
        val chaharshanbe = FastingDaysModel(
            _id = "5",
            name = "چهار\u200cشنبه",
            isSelected = false
        )
        //6
        val panjshanbe = FastingDaysModel(
            _id = "6",
            name = "پنج\u200cشنبه",
            isSelected = false
        )
        //7
        val jomeh = FastingDaysModel(
            _id = "7",
            name = "جمعه",
            isSelected = false
        )

        // Ids follow insertion order, so an entry's list index plus one equals its _id (index 0
        // has _id "1").
        days.add(shanbe)
        days.add(yekshanbe)
        days.add(doshanbe)
        days.add(seshanbe)
        days.add(chaharshanbe)
        days.add(panjshanbe)
        days.add(jomeh)
        return days
    }

    /**
     * Builds a new DietType from positional arguments only. The first and third arguments both
     * carry 30, once as a string and once as an integer. The two long texts are written as Unicode
     * escapes. The literals "id" and "image", true and two nulls fill the remaining slots.
     */
    fun createDietType(): DietType {
        return DietType(
            "30",
            "\u0634\u0645\u0627 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u0686\u0646\u062f \u0627\u0646\u062a\u062e\u0627\u0628\u060c \u0628\u0631\u0646\u0627\u0645\u0647 \u063a\u0630\u0627\u06cc\u06cc \u0645\u0646\u0627\u0633\u0628 \u062e\u0648\u062f \u0631\u0627 \u0628\u0633\u0627\u0632\u06cc\u062f. \u0647\u062f\u0641 \u0628\u0631\u0646\u0627\u0645\u0647 \u063a\u0630\u0627\u06cc\u06cc \u0634\u0645\u0627 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u0644\u0627\u063a\u0631\u06cc\u060c \u0686\u0627\u0642\u06cc\u060c \u062a\u062b\u0628\u06cc\u062a \u0648\u0632\u0646\u060c \u0628\u0627\u0631\u062f\u0627\u0631\u06cc \u06cc\u0627 \u0634\u06cc\u0631\u062f\u0647\u06cc \u0628\u0627\u0634\u062f. \u0647\u0645\u0686\u0646\u06cc\u0646 \u0628\u0631\u0627\u06cc \u062a\u0645\u0627\u0645 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u060c \u06af\u0632\u06cc\u0646\u0647 \u06af\u06cc\u0627\u0647\u062e\u0648\u0627\u0631\u06cc \u0647\u0645 \u062f\u0627\u0631\u06cc\u062f. \u0634\u0645\u0627 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u0633\u0644\u06cc\u0642\u0647 \u0648 \u0645\u0648\u0627\u062f \u063a\u0630\u0627\u06cc\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u062e\u0648\u062f\u060c \u0628\u0631\u0646\u0627\u0645\u0647 \u063a\u0630\u0627\u06cc\u06cc \u062e\u0648\u062f \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f \u0648 \u06a9\u0627\u0644\u0631\u06cc\u200c\u0634\u0645\u0627\u0631\u06cc \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f. \u062f\u0631 \u0637\u0648\u0644 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u063a\u0630\u0627\u06cc\u06cc \u06f3\u06f0 \u0631\u0648\u0632\u0647\u060c \u0634\u0645\u0627 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u06f2 \u0631\u0648\u0632 \u0622\u0632\u0627\u062f \u062f\u0627\u0634\u062a\u0647\u200c\u0628\u0627\u0634\u06cc\u062f \u0648 \u0628\u0647 \u062e\u0648\u062f\u062a\u0627\u0646 \u0627\u0633\u062a\u0631\u0627\u062d\u062a \u062f\u0647\u06cc\u062f.",
            30,
            null,
            "id",
            "image",
            true,
            "\u0631\u0698\u06cc\u0645 \u0634\u062e\u0635\u06cc \u0633\u0627\u0632\u06cc \u0634\u062f\u0647",
            null,
        )
    }

}
