/*
 * Handles clicks on the diet overview screen, with one listener instance per kind value fixed at
 * construction. The navigation kinds notify the fragment's listener through onCancel and then
 * replace the R.id.content container with an edit fragment, using slide animations and adding the
 * step to the back stack so Back returns to the overview. Kind 1 gates diet generation on a stored
 * subscription expiry: unsubscribed users go to ShopActivity, and otherwise diet data is loaded on
 * the RxJava io scheduler and delivered to a DietDataObserver on the main thread. Kind 3 also
 * requires a goal before it navigates.
 */
package app.diet.activitylevel

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.diet.edit.ActivityLevelFragment
import app.diet.edit.DiseaseEditFragment
import app.diet.edit.DietFastingDaysFragment
import app.diet.edit.DietTypeFragment
import app.diet.edit.DifficultyEditFragment
import app.diet.edit.DorlaVikBreastfeedingFragment
import app.diet.edit.DorlaVikSpecialTypeFragment
import app.diet.edit.DorlaVikStartDayFragment
import app.diet.edit.HatedFoodsFragment
import app.diet.edit.PregnancyEditFragment
import app.diet.edit.TargetEditFragment
import app.diet.edit.WeightEditFragment
import app.diet.util.DateUtils
import app.dialog.CustomDialog
import app.prefs.UserPreferences
import dorlaVik.presenter.DietDataObserver
import dorlaVik.presenter.DorlaVikPresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.shop.viewNew.ShopActivity
import java.util.Objects

/**
 * kind picks the action. 0 asks for confirmation through CustomDialog, and 1 generates a diet. 2
 * to 12 each open one edit screen, and any other value opens DorlaVikSpecialTypeFragment.
 */
class NavigationClickListener(
    val fragment: DietOverviewFragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * Dispatches on kind alone and never reads the clicked view. Every branch ends in a return, so
     * one click triggers exactly one action.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 shows a yes/no CustomDialog whose answer is handled by a CancelDialogListener
            // bound to this fragment; the dialog is built only while the fragment is attached to
            // an activity.
            0 -> {
                val f = fragment
                val activity = f.activity
                if (activity != null) {
                    // requireActivity runs only after activity was checked non-null, so it cannot
                    // throw for a detached fragment at this point.
                    CustomDialog(
                        f.requireActivity(),
                        CancelDialogListener(f),
                        "",
                        "\u0627\u0632 \u062f\u0631\u06cc\u0627\u0641\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u063a\u0630\u0627\u06cc\u06cc \u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u0647 \u0627\u06cc\u062f\u061f",
                        "\u0628\u0644\u0647",
                        "\u062e\u06cc\u0631"
                    ).show()
                    Unit
                } else {
                    null
                }
                if (activity == null) {
                    f.getActivity()?.finish()
                    return
                }
                return
            }
            1 -> {
                val f2 = fragment
                // A missing stored expiry falls back to -1, which the check below treats as no
                // subscription. For example, -1 goes to the shop, while an expiry one hour after
                // the current time passes and generation starts.
                val subscriptionExpireDate =
                    UserPreferences.getInstance(
                        App.context
                    ).getSubscriptionExpireDate(-1L)
                // An expiry of zero or less counts as no subscription. A positive expiry (millis)
                // is compared with the current time. An expiry equal to now counts as expired.
                if (subscriptionExpireDate <= 0 || subscriptionExpireDate <= System.currentTimeMillis()
                ) {
                    // Unsubscribed users are sent to ShopActivity with the extra scenario set to
                    // generate. The result comes back through the fragment's resultListener, and
                    // no diet data is requested on this path.
                    f2.resultListener.launch(
                        Intent(f2.requireContext(), ShopActivity::class.java).putExtra(
                            "scenario",
                            "generate"
                        ), null
                    )
                    return
                }
                // The overview presenter must be a DorlaVikPresenter. A presenter of another type
                // makes the cast throw ClassCastException, and a null one makes the !! below throw
                // NullPointerException before any subscription is made.
                val generatePresenter =
                    f2.overviewPresenter as DorlaVikPresenter?
                val dietData = generatePresenter!!.interactor.getDietData().subscribeOn(
                    io.reactivex.schedulers.Schedulers.io()
                )
                // observeOn with this scheduler hands each emitted result to the observer on the
                // Android main thread.
                val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                // The observer is built from the same presenter whose interactor supplies the
                // data.
                val observer = DietDataObserver(generatePresenter)
                Objects.requireNonNull(observer, "observer is null")
                // Subscribe with results delivered on the main-thread scheduler
                try {
                    // A NullPointerException is rethrown unchanged. Any other Throwable is first
                    // passed to io.reactivex.exceptions.Exceptions.f and then rethrown as a NullPointerException carrying it as
                    // the cause. A failed subscription therefore surfaces only as
                    // NullPointerException.
                    dietData.observeOn(mainScheduler).subscribe(observer)
                } catch (npe: NullPointerException) {
                    throw npe
                } catch (ex: Throwable) {
                    // throwIfFatal rethrows fatal errors such as VirtualMachineError directly, so
                    // only non-fatal failures reach the wrapping below.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(ex)
                    // The original failure is kept as the cause, so code that catches this
                    // NullPointerException can still reach it through getCause.
                    val failure = NullPointerException("subscribeActual failed")
                    failure.initCause(ex)
                    throw failure
                }
                return
            }
            // Kinds 2 to 12 and the fallback share one pattern: notify the fragment's listener,
            // then open one edit screen. Here the screen is DiseaseEditFragment.
            2 -> {
                val f3 = fragment
                // onCancel runs before and independently of navigation, so it is called even when
                // the fragment has no activity and no screen opens.
                val listener = f3.listener
                if (listener != null) {
                    listener.onCancel()
                }
                // A fragment detached from its activity yields a null manager. The click then ends
                // with no navigation and no error, after onCancel has already run.
                val fragmentManager = f3.activity?.supportFragmentManager
                if (fragmentManager != null) {
                    val beginTransaction = fragmentManager.beginTransaction()
                    // The four animations are enter, exit, pop-enter and pop-exit, in that order.
                    // The new screen slides in on open, and the pop pair plays when Back undoes
                    // the transaction.
                    beginTransaction.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    // replace removes the fragment currently in R.id.content and adds a new
                    // DiseaseEditFragment with a null tag, so it cannot later be found by tag.
                    beginTransaction.replace(
                        R.id.content,
                        DiseaseEditFragment(),
                        null
                    )
                    // Adding the transaction to the back stack under a null name lets Back undo
                    // the replace and restore the overview.
                    beginTransaction.addToBackStack(null)
                    // commit only schedules the transaction. The new fragment appears when the
                    // manager next runs its pending transactions, not before onClick returns.
                    beginTransaction.commit()
                    return
                }
                return
            }
            // Kind 3 opens ActivityLevelFragment, but only after the goal check below passes.
            3 -> {
                val f4 = fragment
                // A null diet type from getDietType() counts as not personal.
                val isPersonal =
                    f4.dorlaVikOverviewViewModel.dietType?.isPersonal == true
                // Non-personal diets without a type skip the goal check
                val needsGoal = isPersonal ||
                    f4.dorlaVikOverviewViewModel.dietType?.type != null
                // Worked cases: a personal diet with no target goal shows the toast and stops. A
                // non-personal diet whose type is null skips the check and navigates even without
                // a goal. A non-personal diet with a type needs a goal just like a personal one.
                if (needsGoal && f4.dorlaVikOverviewViewModel.target?.goal == null) {
                    // Duration 0 is Toast.LENGTH_SHORT. Returning here also skips onCancel, so the
                    // listener is not notified when the check fails.
                    Toast.makeText(
                        f4.requireContext(),
                        "\u0644\u0637\u0641\u0627 \u0627\u0648\u0644 \u0647\u062f\u0641 \u0628\u0631\u0646\u0627\u0645\u0647 \u063a\u0630\u0627\u06cc\u06cc \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f",
                        0
                    ).show()
                    return
                }
                // Unlike the other navigation kinds, this listener is notified only after
                // validation succeeds.
                val listener2 = f4.listener
                if (listener2 != null) {
                    listener2.onCancel()
                }
                val fragmentManager2 = f4.activity?.supportFragmentManager
                if (fragmentManager2 != null) {
                    val beginTransaction2 = fragmentManager2.beginTransaction()
                    beginTransaction2.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    // The transaction has the same shape as kind 2, targeting
                    // ActivityLevelFragment with animations and a back-stack entry.
                    beginTransaction2.replace(
                        R.id.content,
                        ActivityLevelFragment(),
                        null
                    )
                    beginTransaction2.addToBackStack(null)
                    beginTransaction2.commit()
                    return
                }
                return
            }
            // Kind 4 opens DietFastingDaysFragment with the shared notify-then-replace pattern and
            // no precondition.
            4 -> {
                val f5 = fragment
                val listener3 = f5.listener
                if (listener3 != null) {
                    listener3.onCancel()
                }
                val fragmentManager3 = f5.activity?.supportFragmentManager
                if (fragmentManager3 != null) {
                    val beginTransaction3 = fragmentManager3.beginTransaction()
                    beginTransaction3.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    beginTransaction3.replace(
                        R.id.content,
                        DietFastingDaysFragment(),
                        null
                    )
                    beginTransaction3.addToBackStack(null)
                    beginTransaction3.commit()
                    return
                }
                return
            }
            // Kind 5 opens DorlaVikStartDayFragment. Pressing Back from it pops this back-stack
            // entry and shows the overview again.
            5 -> {
                val f6 = fragment
                val listener4 = f6.listener
                if (listener4 != null) {
                    listener4.onCancel()
                }
                val fragmentManager4 = f6.activity?.supportFragmentManager
                if (fragmentManager4 != null) {
                    val beginTransaction4 = fragmentManager4.beginTransaction()
                    beginTransaction4.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    beginTransaction4.replace(
                        R.id.content,
                        DorlaVikStartDayFragment(),
                        null
                    )
                    beginTransaction4.addToBackStack(null)
                    beginTransaction4.commit()
                    return
                }
                return
            }
            // Kind 6 opens DifficultyEditFragment, with the same silent no-op when the activity is
            // gone.
            6 -> {
                val f7 = fragment
                val listener5 = f7.listener
                if (listener5 != null) {
                    listener5.onCancel()
                }
                val fragmentManager5 = f7.activity?.supportFragmentManager
                if (fragmentManager5 != null) {
                    val beginTransaction5 = fragmentManager5.beginTransaction()
                    beginTransaction5.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    beginTransaction5.replace(
                        R.id.content,
                        DifficultyEditFragment(),
                        null
                    )
                    beginTransaction5.addToBackStack(null)
                    beginTransaction5.commit()
                    return
                }
                return
            }
            // Kind 7 opens TargetEditFragment using the same animation set and back-stack
            // handling.
            7 -> {
                val f8 = fragment
                val listener6 = f8.listener
                if (listener6 != null) {
                    listener6.onCancel()
                }
                val fragmentManager6 = f8.activity?.supportFragmentManager
                if (fragmentManager6 != null) {
                    val beginTransaction6 = fragmentManager6.beginTransaction()
                    beginTransaction6.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    beginTransaction6.replace(
                        R.id.content,
                        TargetEditFragment(),
                        null
                    )
                    beginTransaction6.addToBackStack(null)
                    beginTransaction6.commit()
                    return
                }
                return
            }
            // Kind 8 is the only navigation branch wrapped in a try. Any Exception from notifying
            // the listener or from the transaction ends the click with a short toast instead of
            // propagating. One example is the IllegalStateException that commit throws after the
            // activity has saved its state.
            8 -> {
                val f9 = fragment
                try {
                    val listener7 = f9.listener
                    if (listener7 != null) {
                        listener7.onCancel()
                    }
                    val fragmentManager7 = f9.activity?.supportFragmentManager
                    if (fragmentManager7 != null) {
                        val beginTransaction7 = fragmentManager7.beginTransaction()
                        beginTransaction7.setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_right,
                            R.anim.slide_in_left,
                            R.anim.slide_out_left
                        )
                        beginTransaction7.replace(
                            R.id.content,
                            DietTypeFragment(),
                            null
                        )
                        beginTransaction7.addToBackStack(null)
                        beginTransaction7.commit()
                        return
                    }
                    return
                } catch (e: Exception) {
                    // The toast needs requireContext, so it can be shown only while the fragment
                    // is still attached.
                    Toast.makeText(
                        f9.requireContext(),
                        "\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                        0
                    ).show()
                    return
                }
            }
            // Kind 9 opens PregnancyEditFragment and shares the unguarded pattern of kinds 2, 4 to
            // 7 and 10 to 12.
            9 -> {
                val f10 = fragment
                val listener8 = f10.listener
                if (listener8 != null) {
                    listener8.onCancel()
                }
                val fragmentManager8 = f10.activity?.supportFragmentManager
                if (fragmentManager8 != null) {
                    val beginTransaction8 = fragmentManager8.beginTransaction()
                    beginTransaction8.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    beginTransaction8.replace(
                        R.id.content,
                        PregnancyEditFragment(),
                        null
                    )
                    beginTransaction8.addToBackStack(null)
                    beginTransaction8.commit()
                    return
                }
                return
            }
            // Kind 10 opens HatedFoodsFragment. Each click pushes a new back-stack entry, so
            // repeated clicks stack repeated screens.
            10 -> {
                val f11 = fragment
                val listener9 = f11.listener
                if (listener9 != null) {
                    listener9.onCancel()
                }
                val fragmentManager9 = f11.activity?.supportFragmentManager
                if (fragmentManager9 != null) {
                    val beginTransaction9 = fragmentManager9.beginTransaction()
                    beginTransaction9.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    beginTransaction9.replace(
                        R.id.content,
                        HatedFoodsFragment(),
                        null
                    )
                    beginTransaction9.addToBackStack(null)
                    beginTransaction9.commit()
                    return
                }
                return
            }
            // Kind 11 opens WeightEditFragment through the same notify, replace and back-stack
            // sequence.
            11 -> {
                val f12 = fragment
                val listener10 = f12.listener
                if (listener10 != null) {
                    listener10.onCancel()
                }
                val fragmentManager10 = f12.activity?.supportFragmentManager
                if (fragmentManager10 != null) {
                    val beginTransaction10 = fragmentManager10.beginTransaction()
                    beginTransaction10.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    beginTransaction10.replace(
                        R.id.content,
                        WeightEditFragment(),
                        null
                    )
                    beginTransaction10.addToBackStack(null)
                    beginTransaction10.commit()
                    return
                }
                return
            }
            // Kind 12 opens DorlaVikBreastfeedingFragment.
            12 -> {
                val f13 = fragment
                val listener11 = f13.listener
                if (listener11 != null) {
                    listener11.onCancel()
                }
                val fragmentManager11 = f13.activity?.supportFragmentManager
                if (fragmentManager11 != null) {
                    val beginTransaction11 = fragmentManager11.beginTransaction()
                    beginTransaction11.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    beginTransaction11.replace(
                        R.id.content,
                        DorlaVikBreastfeedingFragment(),
                        null
                    )
                    beginTransaction11.addToBackStack(null)
                    beginTransaction11.commit()
                    return
                }
                return
            }
            else -> {
                // The fallback covers every kind outside 0 to 12, including negative values, and
                // opens DorlaVikSpecialTypeFragment.
                val f14 = fragment
                val listener12 = f14.listener
                if (listener12 != null) {
                    listener12.onCancel()
                }
                val fragmentManager12 = f14.activity?.supportFragmentManager
                if (fragmentManager12 != null) {
                    val beginTransaction12 = fragmentManager12.beginTransaction()
                    beginTransaction12.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    beginTransaction12.replace(
                        R.id.content,
                        DorlaVikSpecialTypeFragment(),
                        null
                    )
                    beginTransaction12.addToBackStack(null)
                    beginTransaction12.commit()
                    return
                }
                return
            }
        }
    }
}
