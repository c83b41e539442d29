/*
 * Forces a bottom-sheet dialog fragment to open fully expanded once its views have been laid out,
 * acting as a ViewTreeObserver global layout listener. Each public constructor stores one fragment
 * type together with a fixed integer kind, and onGlobalLayout switches on that kind. Every branch
 * takes the fragment's current dialog as a BottomSheetDialog, reaches its BottomSheetBehavior,
 * sets it to STATE_EXPANDED and then sets its peek height to 0. The branches differ only in how
 * they reach the behavior and how they react to a missing dialog. The listener keeps no state
 * beyond its two fields and repeats the same work on each layout pass it receives.
 */
package coach

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import app.addlog.AddActivityLogSheet
import app.addfood.AddFoodBottomSheet
import app.bottomsheet.EditUserSheet
import app.bottomsheet.EmailSheet
import app.callbacks2.QuickAddFoodLogEditSheet
import app.faq2.ContactSheetFragment
import app.foodedit.EditObnoLiaFoodSheet
import app.foodlog.edit.EditFoodLogFragment
import app.foodlog.selectmeal.SelectMealFragment
import app.diet.shoppingedit.ShoppingEditSheet
import app.hilt.bottomsheet.QuickAddActivityLogEditDialog
import app.hilt.bottomsheet2.InviteBottomSheet
import app.hilt.dialog.KitchenExpireDateBottomSheet
import app.fenvevex.FenveVexRequestsSheet
import app.sheet2.FenveVexConfirmFragment
import app.ui.base.UnitRatioBottomSheet
import app.ui.dialog.LeaveHomeFragment
import app.ui.sheet.EditActivityLogFragment
import foodlog.quickadd.QuickAddBottomSheet
import grocery.ui.GrocerySelectBottomSheet
import hilt.injection.SupportFaqFragment
import home.members.MembersBottomSheet
import app.alterex.ConfirmRemoveMemberBottomSheet
import app.alterex.RemoveMemberBottomSheet
import obnolia.sheet.ObnoLiaSheet
import ixrilin.QuickAddActivityLogFragment
import reminder.VelveLinBottomSheet
import reminder.TimePickerBottomSheet

/**
 * Expands the bottom sheet of the host dialog fragment once its layout is done.
 * [kind] selects which host fragment this listener was created for.
 */
class BottomSheetShowListener private constructor(
    @JvmField val fragment: DialogFragment,
    @JvmField val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Each secondary constructor binds one fragment type to one kind, and the primary constructor
     * is private, so kind can only be one of the values 0 through 29 given here; ChangeWeightSheet
     * has no import, so it resolves from the coach package.
     */
    constructor(f: ChangeWeightSheet) : this(f, 0)
    constructor(f: AddActivityLogSheet) : this(f, 1)
    constructor(f: EditActivityLogFragment) : this(f, 2)
    constructor(f: QuickAddActivityLogFragment) : this(f, 3)
    constructor(f: QuickAddActivityLogEditDialog) : this(f, 4)
    constructor(f: ContactSheetFragment) : this(f, 5)
    constructor(f: SupportFaqFragment) : this(f, 6)
    constructor(f: AddFoodBottomSheet) : this(f, 7)
    constructor(f: SelectMealFragment) : this(f, 8)
    constructor(f: EditFoodLogFragment) : this(f, 9)
    constructor(f: QuickAddBottomSheet) : this(f, 10)
    constructor(f: QuickAddFoodLogEditSheet) : this(f, 11)
    constructor(f: UnitRatioBottomSheet) : this(f, 12)
    constructor(f: EditObnoLiaFoodSheet) : this(f, 13)
    constructor(f: ObnoLiaSheet) : this(f, 14)
    /**
     * Named in full because the short name QuickAddBottomSheet already refers to the
     * foodlog.quickadd class, which takes kind 10; this grocery class takes kind 15.
     */
    constructor(f: grocery.quickadd.QuickAddBottomSheet) : this(f, 15)
    constructor(f: GrocerySelectBottomSheet) : this(f, 16)
    constructor(f: ShoppingEditSheet) : this(f, 17)
    constructor(f: KitchenExpireDateBottomSheet) : this(f, 18)
    constructor(f: MembersBottomSheet) : this(f, 19)
    constructor(f: FenveVexRequestsSheet) : this(f, 20)
    constructor(f: FenveVexConfirmFragment) : this(f, 21)
    constructor(f: InviteBottomSheet) : this(f, 22)
    constructor(f: LeaveHomeFragment) : this(f, 23)
    constructor(f: RemoveMemberBottomSheet) : this(f, 24)
    constructor(f: ConfirmRemoveMemberBottomSheet) : this(f, 25)
    constructor(f: TimePickerBottomSheet) : this(f, 26)
    constructor(f: VelveLinBottomSheet) : this(f, 27)
    constructor(f: EditUserSheet) : this(f, 28)
    /**
     * Kind 29 has no branch of its own in onGlobalLayout and is handled by the else branch, which
     * does the same work as the numbered branches that use the not-null assertion.
     */
    constructor(f: EmailSheet) : this(f, 29)

    /**
     * Runs after each layout pass of the tree it is registered on, so the state is set again on
     * every pass for as long as it stays registered; fragment.dialog is read on each call rather
     * than stored, so the fragment must already own its dialog when the first pass fires.
     */
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                // The cast to BottomSheetDialog? throws ClassCastException if the fragment's
                // dialog is some other Dialog subclass, while a null dialog passes this cast and
                // then fails at the not-null assertion just below.
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                // Expanding makes the sheet open at its full content height instead of the
                // collapsed peek position that BottomSheetDialog otherwise shows first.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // With a peek height of 0 the collapsed position leaves none of the sheet visible,
                // so dragging down from expanded cannot rest at a partly shown height.
                behavior.setPeekHeight(0)
            }
            1 -> {
                // Here the safe call yields null when the fragment has no dialog, and casting that
                // null to the non-null FrameLayout type throws, so a missing dialog still ends in
                // an exception, only at the cast instead of at an assertion.
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            // Kind 2, EditActivityLogFragment, uses the safe-call form; a design_bottom_sheet view
            // missing from the dialog also gives null and fails at the same cast.
            2 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            // Kind 3 serves QuickAddActivityLogFragment and kind 4 serves
            // QuickAddActivityLogEditDialog; both match kind 1 step for step.
            3 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            4 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            // Kind 5, ContactSheetFragment, goes back to the not-null assertion form used by kind
            // 0.
            5 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            // Kind 6, SupportFaqFragment, takes the behavior straight from
            // BottomSheetDialog.behavior instead of looking up the container view, and every call
            // is null-safe, so when the fragment has no dialog this branch does nothing instead of
            // throwing.
            6 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = dialog?.behavior
                behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior?.setPeekHeight(0)
            }
            // Kinds 7 to 13, AddFoodBottomSheet through EditObnoLiaFoodSheet, all use the
            // safe-call form; BottomSheetBehavior.from throws IllegalArgumentException if the
            // found view is not a CoordinatorLayout child or carries no BottomSheetBehavior.
            7 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            8 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            9 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            10 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            11 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            12 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            13 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            // Kind 14, ObnoLiaSheet, uses the not-null assertion, so it fails on the dialog itself
            // when none exists.
            14 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            // Kinds 15 to 25, from the grocery QuickAddBottomSheet through
            // ConfirmRemoveMemberBottomSheet, use the safe-call form again and behave like kind 1.
            15 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            16 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            17 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            18 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            // Kind 19 is MembersBottomSheet; like its neighbours it finds the container by the
            // material library's design_bottom_sheet id, which BottomSheetDialog gives to the
            // frame that holds the fragment's content.
            19 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            20 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            21 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            22 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            // Kind 23, LeaveHomeFragment; the fragment field's static type is DialogFragment, so
            // the dialog is reached through the base class's dialog property, not through any
            // member of the sheet class.
            23 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            24 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            25 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            // Kinds 26 to 28, TimePickerBottomSheet, VelveLinBottomSheet and EditUserSheet, use
            // the not-null assertion form.
            26 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            27 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            28 -> {
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
            else -> {
                // Reached only by kind 29, EmailSheet, because the private constructor allows no
                // value outside 0 to 29.
                val dialog = fragment.dialog as BottomSheetDialog?
                val behavior = BottomSheetBehavior.from(
                    dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // After this the sheet stays expanded until the user drags it or a later layout
                // pass sets the state again.
                behavior.setPeekHeight(0)
            }
        }
    }
}
