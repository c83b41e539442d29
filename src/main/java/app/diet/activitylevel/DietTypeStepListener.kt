/*
 * When the user confirms, opens the diet type screen for the fragment's dietType, first reordering
 * the step fragments to 4, 5 and 10 for a non-personal untyped type; null dietType or a negative
 * answer does nothing.
 */
package app.diet.activitylevel

import app.dialog.ConfirmDialogListener
import app.diet.generate.FragmentOrderHolder

class DietTypeStepListener(val f: PlanFragment) :
    ConfirmDialogListener {

    override fun onPositive() {
        if (f.dietType != null) {
            // Non-personal diets without a type need the extra steps first
            if (!f.dietType!!.isPersonal && f.dietType!!.type == null) {
                FragmentOrderHolder.reorderFragments(
                    arrayListOf(4, 5, 10)
                ) { _: Boolean -> f.openDietTypeFragment(f.dietType!!) }
                return
            }
            f.openDietTypeFragment(f.dietType!!)
        }
    }

    public override fun onNegative() {
    }

}
