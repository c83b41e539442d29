package app.diet.activitylevel

import android.view.View
import app.dialog.CustomDialog
import app.diet.generate.FragmentOrderHolder
import app.diet.util.AnalyticsTracker
import ir.norrenix.diet.application.App
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType

/**
 * Submit of PlanFragment: with a diet already running, the user confirms ending it first
 * (DietTypeStepListener); otherwise the chosen diet type opens its steps.
 */
class PlanSubmitClickListener(private val fragment: PlanFragment, private val dietType: DietType) : View.OnClickListener {

    override fun onClick(v: View) {
        // Logged on every click, before the branch; a null tracker skips the log.
        AnalyticsTracker.getInstance(App.context)?.logEvent("plan_get_diet_started")
        // A null dataLoaded counts as not loaded.
        if (fragment.dataLoaded == true) {
            CustomDialog(
                fragment.requireActivity(),
                DietTypeStepListener(fragment),
                "",
                "آیا می\u200cخواهید برنامه غذایی خود را پیش از موعد به پایان برسانید؟",
                "بله",
                "خیر"
            ).show()
        } else if (!dietType.isPersonal && dietType.type == null) {
            // A predefined diet asks only for weight, activity level and start day.
            FragmentOrderHolder.reorderFragments(arrayListOf(4, 5, 10), DietTypeSelectLambda(fragment, dietType))
        } else {
            fragment.openDietTypeFragment(dietType)
        }
    }
}
