/*
 * One global-layout listener serves many sheet and fragment classes, keeping the owner together
 * with a numeric type code that picks the branch run in onGlobalLayout. Most branches take the
 * dialog's design_bottom_sheet frame, get its BottomSheetBehavior, expand it and set the peek
 * height to zero, so the sheet shows at full height. The blog detail branch instead measures the
 * window against its layout and sets isReplying, and the food detail branch also fills in the
 * title and click listeners. An owner registers it on its view's ViewTreeObserver, as
 * PhoneNumberBottomSheet does in onViewCreated, and it then runs after each layout pass while
 * registered.
 */
package app.bottomsheet

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.blog.postdetail.BlogDetailFragment
import app.changepackage.callbacks.ChangePackageBottomSheet
import app.purchase.ui.ShopSuccessBottomSheet
import app.recipe.foodunit.EditFoodUnitSheet
import app.recipe.ingredient.AddRecipeFoodToShoppingListSheet
import ingredientedit.IngredientEditBottomSheet
import app.shop.ShopGiftBottomSheet
import app.sheet.FeedbackSheet
import app.sheet.FoodDetailSheet
import app.sheet.DialogClickListener
import torlaLin.ChangeDietStartDaySheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import diet.packagedetail.SelectedPackageDetailFragment
import discount.ShopDiscountBottomSheet
import fasting.hourly.ChangeHourlyFastingTimeFragment
import reminder2.WeightDaysBottomSheet
import username.UsernameBottomSheet

class BottomSheetLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which owner type this listener works on.
    val type: Int
    /**
     * Held as Any and cast back in onGlobalLayout by type; only the constructors set both fields,
     * so each code always comes with the class its branch expects.
     */
    val owner: Any

    /**
     * Codes are not in declaration order; each must equal the branch that casts to this owner's
     * class, here 6.
     */
    constructor(owner: SelectedPackageDetailFragment) {
        type = 6
        this.owner = owner
    }

    constructor(owner: ChangeHourlyFastingTimeFragment) {
        type = 7
        this.owner = owner
    }

    constructor(owner: UsernameBottomSheet) {
        type = 3
        this.owner = owner
    }

    constructor(owner: ShopDiscountBottomSheet) {
        type = 13
        this.owner = owner
    }

    constructor(owner: ShopGiftBottomSheet) {
        type = 14
        this.owner = owner
    }

    /**
     * Code 15 has no branch of its own: it reaches the else branch, which treats every code
     * outside 0 to 14 as a ShopSuccessBottomSheet.
     */
    constructor(owner: ShopSuccessBottomSheet) {
        type = 15
        this.owner = owner
    }

    /**
     * Code 0 picks the first branch; PhoneNumberBottomSheet passes itself here from onViewCreated.
     */
    constructor(owner: PhoneNumberBottomSheet) {
        type = 0
        this.owner = owner
    }

    constructor(owner: FeedbackSheet) {
        type = 8
        this.owner = owner
    }

    constructor(owner: FoodDetailSheet) {
        type = 9
        this.owner = owner
    }

    constructor(owner: BlogDetailFragment) {
        type = 2
        this.owner = owner
    }

    constructor(owner: EditFoodUnitSheet) {
        type = 10
        this.owner = owner
    }

    constructor(owner: WeightDaysBottomSheet) {
        type = 1
        this.owner = owner
    }

    constructor(owner: AddRecipeFoodToShoppingListSheet) {
        type = 11
        this.owner = owner
    }

    constructor(owner: IngredientEditBottomSheet) {
        type = 12
        this.owner = owner
    }

    constructor(owner: ChangeDietStartDaySheet) {
        type = 4
        this.owner = owner
    }

    constructor(owner: ChangePackageBottomSheet) {
        type = 5
        this.owner = owner
    }

    /**
     * Called by the ViewTreeObserver after every layout pass, not once, so each branch reapplies
     * its state and view changes each time the layout changes.
     */
    override fun onGlobalLayout() {
        when (type) {
            0 -> {
                val sheet = owner as PhoneNumberBottomSheet
                // A non-null cast: if the fragment has no dialog, or it is not a
                // BottomSheetDialog, this throws.
                val dialog = sheet.dialog as BottomSheetDialog
                // design_bottom_sheet is the frame the Material BottomSheetDialog wraps the
                // content in; its behavior is what controls the sheet's height state.
                val bottomSheet = dialog.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                // BottomSheetBehavior.from throws if the frame's layout params do not carry a
                // BottomSheetBehavior.
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                // With a peek height of zero the collapsed state shows none of the sheet, leaving
                // expanded as the only partly visible resting state.
                behaviour.setPeekHeight(0)
            }
            1 -> {
                val sheet = owner as WeightDaysBottomSheet
                val dialog = sheet.dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            2 -> {
                val fragment = owner as BlogDetailFragment
                // Every exception is swallowed, including the !! on a null view before one exists,
                // so isReplying then keeps its last value.
                try {
                    // Compares the window root height with the layout height, against a 200dp threshold.
                    val rootHeight = (fragment.view?.findViewById<View>(ir.norrenix.diet.R.id.rootView) as RelativeLayout?)?.rootView?.height
                    // Example: at density 2.75 the threshold is 550 px; a root height of 2400 and
                    // a layout height of 1500 differ by 900, so isReplying is true, while a 300 px
                    // gap gives false.
                    fragment.isReplying = rootHeight!! - (fragment.view?.findViewById<View>(ir.norrenix.diet.R.id.rootView) as RelativeLayout).height >
                            (200 * Resources.getSystem().displayMetrics.density).toInt()
                } catch (e: Exception) {
                }

            }
            3 -> {
                val sheet = owner as UsernameBottomSheet
                // The nullable cast lets a missing dialog through, but the cast to FrameLayout on
                // the next line still rejects the resulting null with an exception.
                val dialog = sheet.dialog as BottomSheetDialog?
                val bottomSheet = dialog?.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            4 -> {
                val sheet = owner as ChangeDietStartDaySheet
                val dialog = sheet.dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            5 -> {
                val sheet = owner as ChangePackageBottomSheet
                val dialog = sheet.dialog as BottomSheetDialog?
                val bottomSheet = dialog?.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            6 -> {
                val sheet = owner as SelectedPackageDetailFragment
                val dialog = sheet.dialog as BottomSheetDialog?
                val bottomSheet = dialog?.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            7 -> {
                val sheet = owner as ChangeHourlyFastingTimeFragment
                val dialog = sheet.dialog as BottomSheetDialog?
                val bottomSheet = dialog?.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            8 -> {
                val sheet = owner as FeedbackSheet
                val dialog = sheet.dialog as BottomSheetDialog?
                val behaviour = dialog?.behavior
                behaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour?.setPeekHeight(0)
            }
            9 -> {
                val sheet = owner as FoodDetailSheet
                val dialog = sheet.dialog as BottomSheetDialog?
                val behaviour = dialog?.behavior
                behaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour?.setPeekHeight(0)
                // Runs on every layout pass, so the title and both listeners are set again each
                // time; binding must be non-null here or the !! throws.
                sheet.binding!!.titleText.text = sheet.foodName
                // The footer gets code 0 and the header code 1; DialogClickListener uses the code
                // to tell the two clicks apart.
                sheet.binding!!.footerLayout.setOnClickListener(DialogClickListener(sheet, 0))
                sheet.binding!!.headerLayout.setOnClickListener(DialogClickListener(sheet, 1))
            }
            10 -> {
                val sheet = owner as EditFoodUnitSheet
                val dialog = sheet.dialog as BottomSheetDialog?
                val bottomSheet = dialog?.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            11 -> {
                val sheet = owner as AddRecipeFoodToShoppingListSheet
                val dialog = sheet.dialog as BottomSheetDialog?
                val bottomSheet = dialog?.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            12 -> {
                val sheet = owner as IngredientEditBottomSheet
                val dialog = sheet.dialog as BottomSheetDialog?
                val bottomSheet = dialog?.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            13 -> {
                val sheet = owner as ShopDiscountBottomSheet
                val dialog = sheet.dialog as BottomSheetDialog?
                val bottomSheet = dialog?.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            14 -> {
                val sheet = owner as ShopGiftBottomSheet
                val dialog = sheet.dialog as BottomSheetDialog?
                val bottomSheet = dialog?.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
            else -> {
                // Catches code 15 and any other code outside 0 to 14; an owner of another class
                // would fail this cast.
                val sheet = owner as ShopSuccessBottomSheet
                val dialog = sheet.dialog as BottomSheetDialog?
                val bottomSheet = dialog?.findViewById<View>(ir.norrenix.diet.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setPeekHeight(0)
            }
        }
    }
}
