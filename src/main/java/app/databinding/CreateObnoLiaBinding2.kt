/*
 * Keeps the package-editing screen's views in step with CreateObnoLiaViewModel and turns a tap on
 * the next button into a create or update request. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings later takes those bits under the lock,
 * clears them, and refreshes only the view groups whose masks they hit. Each pass also
 * re-registers the four LiveData objects under local ids 0 to 3, which is what makes onFieldChange
 * fire for them. Text typed into nameInput flows back through textWatcher into packageName, while
 * onClick reads packageName, loading, obnoLia and packageID to choose between the update and the
 * create use case.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import adapters.setButtonProgress
import callback.BindingClickListener
import com.google.android.material.appbar.AppBarLayout
import androidx.viewbinding.ViewBindings
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.CreateObnoLiaParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ObnoLiaFood
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.FoodWithPackageFoodEntityId
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaWithFoodsModel
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaViewModel
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import obnolia.callbacks.NoOpAction
import obnolia.callbacks.PackageCreateErrorHandler
import obnolia.callbacks.PackageCreatedHandler
import obnolia.callbacks.PackageEditErrorHandler
import obnolia.callbacks.PackageEditedHandler
import obnolia.usecase.UpdateObnoLiaUseCase
import java.util.ArrayList

/**
 * Binds the create-personal-package layout to CreateObnoLiaViewModel. It observes four
 * LiveData fields (packageName, statusCode, loading, count) and handles the next button's click
 * through BindingClickListener.
 */
open class CreateObnoLiaBinding2 : CreateObnoLiaBinding, BindingClickListener.ClickCallback {

    /**
     * Built once in the constructor with callback id 1. executeBindings attaches it to nextButton,
     * and its clicks arrive in onClick, which does not branch on the id.
     */
    val mCallback500: View.OnClickListener
    /**
     * Pending-change bits: 1 packageName, 2 statusCode, 4 loading, 8 count, 16 view model, 0x20
     * full refresh. It starts at -1, but the constructor's invalidateAll replaces it with 0x20
     * before any pass. Every access goes through synchronized(this) because setters and LiveData
     * callbacks can arrive while a pass is pending.
     */
    var mDirtyFlags: Long = -1

    // two-way binding of the package name field
    var textWatcher: InverseBindingListener = object : InverseBindingListener {
        // Reads mViewModel when called rather than capturing it, so it follows setViewModel
        // without being reattached. With no view model or no packageName LiveData, the typed text
        // is dropped. Writing packageName later sets bit 1 through onFieldChange, and the next
        // pass writes the same text back to nameInput.
        override fun onChange() {
            val textString: String = TextViewBindingAdapter.getTextString(nameInput)
            val viewModel: CreateObnoLiaViewModel? = mViewModel
            if (viewModel != null) {
                val packageName = viewModel.packageName
                if (packageName != null) {
                    packageName.value = textString
                }
            }
        }
    }


    /**
     * The 17 slots of the mapped array line up with the indices read in the private constructor.
     * Slots 6 to 16 are found by view id through sViewsWithIds, and slots 0 to 5 are the tagged
     * views whose tags that constructor clears.
     */
    @JvmOverloads
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            17,
            null,
            sViewsWithIds
        )
    ) {
    }

    /**
     * The 4 passed to the superclass is the number of local field ids this binding observes,
     * matching ids 0 to 3 in onFieldChange. Slot 6 holds the root of the included add-food layout,
     * which bindAddFoodView wraps, or leaves null when the slot is empty.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        4,
        bindAddFoodView(bindings.get(6)),
        bindings.get(7) as AppBarLayout?,
        bindings.get(10) as ImageView?,
        bindings.get(9) as TextView?,
        bindings.get(16) as LinearLayout?,
        bindings.get(13) as LinearLayout?,
        bindings.get(1) as LinearLayout?,
        bindings.get(5) as CircularProgressButton?,
        bindings.get(2) as EditText?,
        bindings.get(11) as NestedScrollView?,
        bindings.get(12) as RecyclerView?,
        bindings.get(14) as RecyclerView?,
        bindings.get(4) as CircularProgressButton?,
        bindings.get(8) as Toolbar?,
        bindings.get(3) as View?,
        bindings.get(15) as View?
    ) {
        // Clears the layout tags by which mapBindings located these six views, leaving each view's
        // tag free.
        container.setTag(null)
        saveButton.setTag(null)
        nameInput.setTag(null)
        (bindings.get(0) as ConstraintLayout).setTag(null)
        nextButton.setTag(null)
        divider.setTag(null)
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this)
        mCallback500 = BindingClickListener(this, 1)
        // Marks a full refresh, so the first pass binds every view and attaches textWatcher.
        invalidateAll()
    }

    /**
     * True while any change bit waits for executeBindings, including the 0x20 bit left by
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x20 appears in every mask that executeBindings tests, so this one bit re-reads all four
     * LiveData objects and rebinds every view group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0
     * packageName, 1 statusCode, 2 loading, 3 count. Any other id is reported as unhandled.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelPackageName(`object` as MutableLiveData<String?>?, fieldId)
            1 -> return onChangeViewModelStatusCode(`object` as LiveData<Int?>?, fieldId)
            2 -> return onChangeViewModelLoading(`object` as MutableLiveData<Boolean?>?, fieldId)
            3 -> return onChangeViewModelCount(`object` as LiveData<Int?>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, the whole-value change a LiveData delivers, marks bit 1. Any other id leaves
     * the flags alone and returns false. The three handlers below follow the same pattern with
     * bits 2, 4 and 8.
     */
    private fun onChangeViewModelPackageName(
        ViewModelPackageName: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 2 reaches only the mask 0x32 group, which drives nextButton and divider.
     */
    private fun onChangeViewModelStatusCode(
        ViewModelStatusCode: LiveData<Int?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 4 reaches only the mask 0x34 group, which picks the saveButton texts.
     */
    private fun onChangeViewModelLoading(
        ViewModelLoading: MutableLiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 8 reaches only the mask 0x38 group, which passes the count to
     * saveButton.setButtonProgress.
     */
    private fun onChangeViewModelCount(ViewModelCount: LiveData<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 16 lies in all four group masks, so swapping view models re-reads and re-registers every
     * LiveData, and updateLiveDataRegistration drops the observers on the old model's objects. 113
     * is the same variable id that setVariable routes here.
     */
    override fun setViewModel(viewModel: CreateObnoLiaViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(113)
        super.requestRebind()
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving during this pass sets fresh
     * bits and schedules another pass. Each group runs when its own bit, bit 16 or bit 0x20 is
     * set. For example, a statusCode change leaves 2, which hits mask 0x32 but not 0x31, 0x34 or
     * 0x38, so only nextButton and divider are touched.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // batch finished
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // One read of mViewModel keeps the whole pass on the same instance, even if setViewModel
        // runs meanwhile.
        val viewModel: CreateObnoLiaViewModel? = mViewModel
        var viewModelPackageName: String? = null
        var viewModelStatusCodeInt: Int = 0
        var viewModelStatusCodeInt50: Boolean = false
        var viewModelStatusCodeInt0: Boolean = false
        var viewModelLoadingGetValueViewGetResourcesGetStringViewModelLoadingGetValueRDe: String? =
            null
        var viewModelCountGetValue: Int = 0
        // 0x3f covers all six change bits; with none of them set, nothing is read and every view
        // group below is skipped.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                // read viewModel.packageName
                val viewModelPackageNameLiveData =
                    if (viewModel != null) viewModel.packageName else null
                // Registration runs even when the LiveData is null, which stops observing whatever
                // was registered under id 0 before.
                updateLiveDataRegistration(0, viewModelPackageNameLiveData)
                if (viewModelPackageNameLiveData != null) {
                    viewModelPackageName = viewModelPackageNameLiveData.value
                }
            }
            // Only statuses 0 and 50 matter to the views: 0 makes nextButton clickable and 50
            // makes divider clickable. safeUnbox turns a null status into 0, so with no view model
            // or no status yet, nextButton stays clickable.
            val dirtyStatusCode = dirtyFlags and 0x32L
            if (dirtyStatusCode != 0L) {
                val viewModelStatusCode =
                    if (viewModel != null) viewModel.statusCode else null
                updateLiveDataRegistration(1, viewModelStatusCode)
                // read viewModel.statusCode.getValue()
                viewModelStatusCodeInt = ViewDataBinding.safeUnbox(
                    if (viewModelStatusCode != null) viewModelStatusCode.value else null
                )

                // read viewModel.statusCode.getValue().intValue() == 50
                viewModelStatusCodeInt50 = viewModelStatusCodeInt == 50

                // read viewModel.statusCode.getValue().intValue() == 0
                viewModelStatusCodeInt0 = viewModelStatusCodeInt == 0
                if (dirtyStatusCode != 0L) {
                    if (viewModelStatusCodeInt50) {
                        dirtyFlags = dirtyFlags or (1L shl 11)
                    } else {
                        dirtyFlags = dirtyFlags or (1L shl 10)
                    }
                }
                if (dirtyFlags and 0x32L != 0L) {
                    if (viewModelStatusCodeInt0) {
                        dirtyFlags = dirtyFlags or (1L shl 7)
                    } else {
                        dirtyFlags = dirtyFlags or (1L shl 6)
                    }
                }
            }
            // safeUnbox maps a null loading value to false, so with no view model the button gets
            // the R.string.dpd_cancel_btn text. The string is resolved through saveButton's own
            // resources.
            val dirtyLoading = dirtyFlags and 0x34L
            if (dirtyLoading != 0L) {
                val viewModelLoading = if (viewModel != null) viewModel.loading else null
                updateLiveDataRegistration(2, viewModelLoading)

                // read viewModel.loading.getValue()
                val ViewModelLoadingGetValueBoolean = ViewDataBinding.safeUnbox(
                    if (viewModelLoading != null) viewModelLoading.value else null
                )
                if (dirtyLoading != 0L) {
                    if (ViewModelLoadingGetValueBoolean) {
                        dirtyFlags = dirtyFlags or (1L shl 9)
                    } else {
                        dirtyFlags = dirtyFlags or (1L shl 8)
                    }
                }

                // read ViewModelLoadingGetValue ? R.string.delete : R.string.dpd_cancel_btn
                viewModelLoadingGetValueViewGetResourcesGetStringViewModelLoadingGetValueRDe = saveButton.getResources().getString(
                    if (ViewModelLoadingGetValueBoolean) R.string.delete else R.string.dpd_cancel_btn
                )
            }
            if (dirtyFlags and 0x38L != 0L) {
                // A null count unboxes to 0 before it reaches saveButton.setButtonProgress.
                val viewModelCount = if (viewModel != null) viewModel.count else null
                updateLiveDataRegistration(3, viewModelCount)

                // read ViewModelCount.getValue()
                viewModelCountGetValue = ViewDataBinding.safeUnbox(
                    if (viewModelCount != null) viewModelCount.value else null
                )
            }
        }
        if (dirtyFlags and 0x38L != 0L) {
            saveButton.setButtonProgress(viewModelCountGetValue)
        }
        if (dirtyFlags and 0x34L != 0L) {
            // The same string is set for all four saveButton states (complete, disable, error and
            // idle), so the label depends only on loading and not on the button's state.
            this.saveButton.setCompleteText(
                viewModelLoadingGetValueViewGetResourcesGetStringViewModelLoadingGetValueRDe
            )
            this.saveButton.setDisableText(
                viewModelLoadingGetValueViewGetResourcesGetStringViewModelLoadingGetValueRDe
            )
            this.saveButton.setErrorText(
                viewModelLoadingGetValueViewGetResourcesGetStringViewModelLoadingGetValueRDe
            )
            this.saveButton.setIdleText(
                viewModelLoadingGetValueViewGetResourcesGetStringViewModelLoadingGetValueRDe
            )
        }
        if (dirtyFlags and 0x31L != 0L) {
            // TextViewBindingAdapter.setText returns early when the field already holds the same
            // text, so the echo after typing does not rewrite nameInput.
            TextViewBindingAdapter.setText(nameInput, viewModelPackageName)
        }
        if (dirtyFlags and 0x20L != 0L) {
            // Attached only on a full refresh and after setText above, so the first fill of
            // nameInput does not call back into packageName.
            TextViewBindingAdapter.setTextWatcher(
                nameInput,
                null,
                null,
                null,
                textWatcher
            )
        }
        if (dirtyFlags and 0x32L != 0L) {
            nextButton.setButtonProgress(viewModelStatusCodeInt)
            // setOnClickListener makes a view clickable, so setClickable has to come after it for
            // the status rule to hold. Status 0 gives true; once onClick sets 50 and the next pass
            // runs, nextButton stops taking taps and divider becomes clickable.
            nextButton.setOnClickListener(this.mCallback500)
            nextButton.setClickable(viewModelStatusCodeInt0)
            divider.setClickable(viewModelStatusCodeInt50)
        }
    }

    /**
     * Checks the name, then the food list, then builds a request. A name that is empty after
     * trimming, or a missing or empty food list, only sets viewModel.message and sends nothing.
     * Without a view model the tap does nothing.
     */
    final override fun onClick(callbackId: Int, sourceView: View) {

        // localize variables for thread safety
        val viewModel: CreateObnoLiaViewModel? = mViewModel

        if (viewModel != null) {
            val viewModelPackageNameToString: String = viewModel.packageName.value
                .toString()
                .trim()
            // Trimming removes leading and trailing spaces, so a name made only of spaces counts
            // as empty.
            if (viewModelPackageNameToString.isEmpty()) {
                viewModel.message
                    .value = "لطفا نام پکیج را وارد کنید"
            } else {

                // viewModel.obnoLia.getValue().foods
                val obnoLia: ObnoLiaWithFoodsModel? =
                    viewModel.obnoLia.value
                val viewModelObnoLiaGetValueFoods: Collection<FoodWithPackageFoodEntityId?>? =
                    if (obnoLia == null) null else obnoLia.foods

                // A null obnoLia, null foods and an empty foods collection are treated alike and
                // end in the second message below.
                if (viewModelObnoLiaGetValueFoods != null && !viewModelObnoLiaGetValueFoods
                        .isEmpty()
                ) {
                    // The dialog flag and status 50 are set before the request starts. Once the
                    // next pass turns status 50 into an unclickable nextButton, the button ignores
                    // taps while the status stays 50.
                    viewModel.isDialogVisible.value = true
                    viewModel.statusCode.value = 50
                    // Only a loading value of exactly true takes the update path; false or null
                    // creates a new package.
                    if (viewModel.loading
                            .value == true
                    ) {
                        // Each food, in collection order and with duplicates kept, becomes one
                        // ObnoLiaFood made of its id, amount and primaryFoodUnit. amount is
                        // unwrapped with !!, so a food without an amount throws
                        // NullPointerException before any request is sent.
                        val list = ArrayList<ObnoLiaFood>()
                        val viewModelObnoLiaGetValue: ObnoLiaWithFoodsModel? =
                            viewModel.obnoLia
                            .value
                        if (viewModelObnoLiaGetValue != null) {
                            val foods = viewModelObnoLiaGetValue.foods
                            if (foods != null) {
                                for (packageFood in foods) {
                                    val foodId = packageFood.food.id
                                    val amount: Float = packageFood.food.amount!!
                                    list.add(
                                        ObnoLiaFood(
                                            foodId,
                                            amount,
                                            packageFood.food.primaryFoodUnit
                                        )
                                    )
                                }
                            }
                        }
                        val params = CreateObnoLiaParams(
                            viewModel.packageName.value.toString().trim(),
                            list
                        )
                        // The update needs packageID. If it is null, the !! throws before execute
                        // is called. The outcome is reported through PackageEditedHandler or
                        // PackageEditErrorHandler, both of which are given the view model.
                        viewModel.updateRemoteAndLocalObnoLiaUseCase
                            .execute(
                                PackageEditedHandler(viewModel),
                                PackageEditErrorHandler(viewModel),
                                NoOpAction,
                                UpdateObnoLiaUseCase.UpdateObnoLiaParams(
                                    viewModel.packageID.value!!,
                                    params
                                )
                            )
                    } else {
                        // Builds the same food list as the update branch, with the same non-null
                        // amount requirement; no package id is needed here.
                        val list = ArrayList<ObnoLiaFood>()
                        val viewModelObnoLiaGetValue: ObnoLiaWithFoodsModel? =
                            viewModel.obnoLia
                            .value
                        if (viewModelObnoLiaGetValue != null) {
                            val foods = viewModelObnoLiaGetValue.foods
                            if (foods != null) {
                                for (packageFood in foods) {
                                    val foodId = packageFood.food.id
                                    val amount: Float = packageFood.food.amount!!
                                    list.add(
                                        ObnoLiaFood(
                                            foodId,
                                            amount,
                                            packageFood.food.primaryFoodUnit
                                        )
                                    )
                                }
                            }
                        }
                        // The create request carries only the trimmed name and the list, and its
                        // outcome is reported through PackageCreatedHandler or
                        // PackageCreateErrorHandler.
                        viewModel.addRemoteAndLocalObnoLiaUseCase
                            .execute(
                                PackageCreatedHandler(viewModel),
                                PackageCreateErrorHandler(viewModel),
                                NoOpAction, CreateObnoLiaParams(
                                    viewModel.packageName.value.toString().trim(),
                                    list
                                )
                            )
                    }
                } else {
                    viewModel.message
                        .value = "لطفا به پکیج غذا اضافه کنید"
                }
            }
        }
    }

    companion object {
        /**
         * Maps view ids to slots 6 to 16 of the array read in the private constructor; mapBindings
         * fills those slots by id.
         */
        @JvmField
        val sViewsWithIds =
            SparseIntArray()


        init {
            sViewsWithIds.put(R.id.add_food_view, 6)
            sViewsWithIds.put(R.id.appBarLayout, 7)
            sViewsWithIds.put(R.id.toolbar, 8)
            sViewsWithIds.put(R.id.base_toolbar_title, 9)
            sViewsWithIds.put(R.id.back, 10)
            sViewsWithIds.put(R.id.nestedScrollView, 11)
            sViewsWithIds.put(R.id.recyclerView, 12)
            sViewsWithIds.put(R.id.containerCalorie, 13)
            sViewsWithIds.put(R.id.recyclerViewFoodFact, 14)
            sViewsWithIds.put(R.id.viewSpace, 15)
            sViewsWithIds.put(R.id.containerButtons, 16)
        }

        // binds the included add_food_view layout, or returns null when it is absent
        private fun bindAddFoodView(addFoodView: Any?): LayoutHolder? {
            if (addFoodView == null) {
                return null
            }
            val rootView = addFoodView as View
            // missingId always names the child being looked up, so the exception reports the first
            // view that is missing and later lookups are skipped. For example, if addView is found
            // but title is not, the message names the title id.
            var missingId = R.id.addView
            val addView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.addView)
            if (addView != null) {
                val layout = rootView as ConstraintLayout
                missingId = ir.dorravo.R.id.title
                val title = ViewBindings.findChildViewById<TextView>(rootView, ir.dorravo.R.id.title)
                if (title != null) {
                    missingId = R.id.viewTop
                    val viewTop = ViewBindings.findChildViewById<View>(rootView, R.id.viewTop)
                    if (viewTop != null) {
                        return LayoutHolder(layout, addView, layout, title, viewTop)
                    }
                }
            }
            val resourceName = rootView.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Only variable id 113 is recognised; any other id returns false and leaves the binding
     * unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            113 -> setViewModel(variable as CreateObnoLiaViewModel?)
            else -> return false
        }
        return true
    }
}
