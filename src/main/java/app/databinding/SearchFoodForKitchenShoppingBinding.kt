/*
 * Keeps a food search screen's views in step with a SearchFoodForKitchenShoppingViewModel. Eight
 * LiveData properties each own a bit (0x1–0x80) in mDirtyFlags; setViewModel adds 0x100 and
 * invalidateAll sets 0x200. onFieldChange maps a changed slot to its bit, and executeBindings
 * snapshots the bits, re-reads only the marked values, derives visibilities, colours and labels
 * from them, and writes the affected views. searchInput's text is bound both ways to the view
 * model's errorMessage through searchTextInverseListener. Corner radii and the text watcher are
 * applied only on a full invalidation; a new view model re-reads every LiveData but leaves those
 * two alone.
 */
package app.databinding

import adapters.setCornerRadii
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import ir.norrenix.diet.R
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

/** 搜索界面 */
open class SearchFoodForKitchenShoppingBinding : KitchenShoppingSearchBinding {
    companion object {

        /**
         * Assigns binding-array slots 15–27 to views found by id. Views without binding
         * expressions are collected here so they can still be passed to the superclass.
         */
        @JvmField
        val sViewsWithIds =
            SparseIntArray().apply {
                put(R.id.searchResultList, 23)
                put(R.id.dividerFirst, 25)
                put(R.id.quickAddView, 26)
                put(R.id.add, 27)
                put(R.id.notFound, 24)
                put(R.id.selected, 22)
                put(R.id.mostUsed, 21)
                put(R.id.emptyImage, 20)
                put(R.id.toolbarRel, 19)
                put(R.id.toolbar, 18)
                put(R.id.base_toolbar_title, 17)
                put(R.id.back, 16)
                put(R.id.header, 15)
            }
    }

    /**
     * Copies searchInput's text into viewModel.errorMessage whenever it changes; nothing happens
     * when viewModel or errorMessage is null. Setting the value marks bit 0x1, so the next pass
     * recomputes emptyText's visibility and clearIcon's colour from what was typed.
     */
    @JvmField
    var searchTextInverseListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.errorMessage.getValue()
            val typedText = TextViewBindingAdapter.getTextString(this@SearchFoodForKitchenShoppingBinding.searchInput)
            val viewModelErrorMessageJava = this@SearchFoodForKitchenShoppingBinding.viewModel
            if (viewModelErrorMessageJava != null) {
                val viewModelErrorMessage = viewModelErrorMessageJava.errorMessage
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessage.value = typedText
                }
            }
        }
    }

    /**
     * Bits 0x1–0x80 track slots 0–7 in the order used by onFieldChange, 0x100 marks a new view
     * model and 0x200 a full invalidation. Every access happens under synchronized(this). Starting
     * at -1L keeps hasPendingBindings true until the first pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * These three views are held here rather than by the superclass and are filled from array
     * slots 10, 13 and 14.
     */
    @JvmField
    val addItemText: TextView

    @JvmField
    val countCard: CardView

    @JvmField
    val countText: TextView

    /**
     * mapBindings fills 28 slots: indices below 15 come from tagged views, and 15–27 from
     * sViewsWithIds.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds) as Array<Any?>
    )

    /**
     * The 8 handed to the superclass equals the number of slots onFieldChange handles. Each bound
     * view has its lookup tag cleared after mapping, and root is tagged with this binding under
     * R.id.dataBinding. invalidateAll runs last, after every field is assigned.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 8,
        bindings[27] as TextView?,
        bindings[11] as MaterialCardView?,
        bindings[12] as MaterialCardView?,
        bindings[16] as CardView?,
        bindings[17] as TextView?,
        bindings[7] as ConstraintLayout?,
        bindings[8] as ConstraintLayout?,
        bindings[5] as TextView?,
        bindings[25] as View?,
        bindings[3] as EditText?,
        bindings[20] as AppCompatImageView?,
        bindings[6] as ConstraintLayout?,
        bindings[15] as ConstraintLayout?,
        bindings[1] as MaterialCardView?,
        bindings[21] as TextView?,
        bindings[24] as TextView?,
        bindings[9] as ConstraintLayout?,
        bindings[4] as LinearProgressIndicator?,
        bindings[26] as LinearLayout?,
        bindings[2] as ImageView?,
        bindings[23] as RecyclerView?,
        bindings[22] as TextView?,
        bindings[18] as Toolbar?,
        bindings[19] as RelativeLayout?
    ) {
        this.addItemText = bindings[10] as TextView
        this.addItemText.setTag(null)
        this.countCard = bindings[13] as CardView
        this.countCard.setTag(null)
        this.countText = bindings[14] as TextView
        this.countText.setTag(null)
        this.searchCard.setTag(null)
        this.filterCard.setTag(null)
        this.headerLayout.setTag(null)
        this.contentLayout.setTag(null)
        this.emptyText.setTag(null)
        this.searchInput.setTag(null)
        this.progressLayout.setTag(null)
        this.progressIndicator.setTag(null)
        this.resultsLayout.setTag(null)
        this.sortCard.setTag(null)
        this.clearIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        root.setTag(
            R.id.dataBinding,
            this
        )
        invalidateAll()
    }

    /**
     * True while any bit is pending, including before the first pass.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x200 is stored. Every mask in executeBindings contains 0x200, so this one bit
            // refreshes every view, the corner radii and the text watcher included.
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * The slot ids match the first argument of updateLiveDataRegistration in executeBindings;
     * unknown ids return false, so no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewErrorMessage(
                    variable as MutableLiveData<String?>?,
                    fieldId
                )
            }
            1 -> {
                return onChangeViewSearchMessage(
                    variable as MutableLiveData<String?>?,
                    fieldId
                )
            }
            2 -> {
                return onChangeViewIsMostUsedVisible(
                    variable as LiveData<Boolean?>?,
                    fieldId
                )
            }
            3 -> {
                return onChangeViewIsEmptyVisible(
                    variable as MutableLiveData<Boolean?>?,
                    fieldId
                )
            }
            4 -> {
                return onChangeViewIsSelectedVisible(
                    variable as LiveData<Boolean?>?,
                    fieldId
                )
            }
            5 -> {
                return onChangeViewIsSearchVisible(
                    variable as LiveData<Boolean?>?,
                    fieldId
                )
            }
            6 -> {
                return onChangeViewIsSelectionActive(
                    variable as LiveData<Boolean?>?,
                    fieldId
                )
            }
            7 -> {
                return onChangeViewSelectedItemCount(
                    variable as MutableLiveData<Int?>?,
                    fieldId
                )
            }
        }
        return false
    }

    // fieldId 0 means every property of the observed object changed
    private fun onChangeViewErrorMessage(
        ViewErrorMessage: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewSearchMessage(
        ViewSearchMessage: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewIsMostUsedVisible(
        ViewIsMostUsedVisible: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewIsEmptyVisible(
        ViewIsEmptyVisible: MutableLiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewIsSelectedVisible(
        ViewIsSelectedVisible: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewIsSearchVisible(
        ViewIsSearchVisible: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewIsSelectionActive(
        ViewIsSelectionActive: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewSelectedItemCount(
        ViewSelectedItemCount: MutableLiveData<Int?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x100, which every value mask (0x301, 0x302 … 0x380) includes, so all eight LiveData
     * are re-read and re-registered against the new model on the next pass. Corner radii and the
     * text watcher are guarded by 0x200 alone and are not reapplied. notifyPropertyChanged
     * announces the change under id 113, the same id setVariable accepts.
     */
    override fun setViewModel(viewModel: SearchFoodForKitchenShoppingViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(113)
        requestRebind()
    }

    /**
     * The snapshot is taken and cleared under the lock, so changes made while views are being
     * written trigger a later pass. Results start at defaults (null, false, 0) and keep them for
     * groups whose bits are clear. Those groups' views are not written either, because each write
     * is guarded by the same mask.
     */
    override fun executeBindings() {
        var mDirtyFlagsLocal: Long
        synchronized(this) {
            mDirtyFlagsLocal = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var viewModelErrorMessageJavaGetValue: String? = null
        var viewModelErrorMessageTrimmed: String? = null
        var viewModelErrorMessageIsNull = false
        var emptyTextVisibility = 0
        var addItemLabel: String? = null
        var viewModelIsMostUsedVisibleInt = 0
        var viewModelIsEmptyVisibleInt = 0
        var viewModelIsSelectedVisibleInt = 0
        var viewModelIsSearchVisibleInt = 0
        var viewModelIsSelectionActiveInt = 0
        var viewModelSelectedItemCountText: String? = null
        var viewModelSelectedItemCountBoolean = false
        var countCardVisibility = 0
        var searchCardColor = 0
        var filterCardColor = 0
        // 0x3ff covers every tracked bit, so the block is skipped only when nothing is dirty.
        if ((mDirtyFlagsLocal and 0x3ffL) != 0L) {
            val errorMessageFlags = mDirtyFlagsLocal and 0x301L
            if (errorMessageFlags != 0L) {
                val viewModelErrorMessage = viewModel?.errorMessage
                updateLiveDataRegistration(0, viewModelErrorMessage)
                viewModelErrorMessageJavaGetValue = viewModelErrorMessage?.value
                // same characters as Java's String.trim()
                viewModelErrorMessageTrimmed = viewModelErrorMessageJavaGetValue?.trim { it <= ' ' }
                viewModelErrorMessageIsNull = viewModelErrorMessageJavaGetValue == null
                if (errorMessageFlags != 0L) {
                    // The branch bits written here and below live only in the local copy. The
                    // 0x40000000 bit, meaning the text is non-null, is read again at the
                    // trimmed-empty check further down.
                    mDirtyFlagsLocal = mDirtyFlagsLocal or (if (viewModelErrorMessageIsNull) 0x80000000L else 0x40000000L)
                }
                // Example: "  " trims to "", so hasText is false and emptyText gets 8 (View.GONE);
                // "egg" gives 0 (View.VISIBLE).
                val viewModelErrorMessageHasText = (viewModelErrorMessageTrimmed?.length ?: 0) > 0
                if ((mDirtyFlagsLocal and 0x301L) != 0L) {
                    mDirtyFlagsLocal = mDirtyFlagsLocal or (if (viewModelErrorMessageHasText) 0x200000L else 0x100000L)
                }
                emptyTextVisibility = if (viewModelErrorMessageHasText) 0 else 8
            }
            if ((mDirtyFlagsLocal and 0x302L) != 0L) {
                val viewModelSearchMessage = viewModel?.emptyMessage
                updateLiveDataRegistration(1, viewModelSearchMessage)
                val viewModelSearchMessageJava = viewModelSearchMessage?.value
                // Passes emptyMessage's current value, possibly null, as the format argument of
                // add_item_to_search.
                addItemLabel = addItemText.getResources().getString(
                    R.string.add_item_to_search,
                    viewModelSearchMessageJava
                )
            }
            val mostUsedFlags = mDirtyFlagsLocal and 0x304L
            if (mostUsedFlags != 0L) {
                val viewModelIsMostUsedVisible = viewModel?.isMostUsedVisible
                updateLiveDataRegistration(2, viewModelIsMostUsedVisible)
                val viewModelIsMostUsedVisibleValue = ViewDataBinding.safeUnbox(viewModelIsMostUsedVisible?.value)
                if (mostUsedFlags != 0L) {
                    mDirtyFlagsLocal = mDirtyFlagsLocal or (if (viewModelIsMostUsedVisibleValue) 0x800L else 0x400L)
                }
                // Each Boolean group follows the same rule: true gives 0 (View.VISIBLE), while
                // false or null gives 8 (View.GONE).
                viewModelIsMostUsedVisibleInt = if (viewModelIsMostUsedVisibleValue) 0 else 8
            }
            val emptyFlags = mDirtyFlagsLocal and 0x308L
            if (emptyFlags != 0L) {
                val viewModelIsEmptyVisible = viewModel?.isSelectionActive
                updateLiveDataRegistration(3, viewModelIsEmptyVisible)
                val viewModelIsEmptyVisibleValue = ViewDataBinding.safeUnbox(viewModelIsEmptyVisible?.value)
                if (emptyFlags != 0L) {
                    mDirtyFlagsLocal = mDirtyFlagsLocal or (if (viewModelIsEmptyVisibleValue) 0x800000L else 0x400000L)
                }
                viewModelIsEmptyVisibleInt = if (viewModelIsEmptyVisibleValue) 0 else 8
            }
            val selectedFlags = mDirtyFlagsLocal and 0x310L
            if (selectedFlags != 0L) {
                val viewModelIsSelectedVisible = viewModel?.isSelectedVisible
                updateLiveDataRegistration(4, viewModelIsSelectedVisible)
                val viewModelIsSelectedVisibleValue = ViewDataBinding.safeUnbox(viewModelIsSelectedVisible?.value)
                if (selectedFlags != 0L) {
                    mDirtyFlagsLocal = mDirtyFlagsLocal or (if (viewModelIsSelectedVisibleValue) 0x8000000L else 0x4000000L)
                }
                viewModelIsSelectedVisibleInt = if (viewModelIsSelectedVisibleValue) 0 else 8
            }
            val searchVisibleFlags = mDirtyFlagsLocal and 0x320L
            if (searchVisibleFlags != 0L) {
                val viewModelIsSearchVisible = viewModel?.isSearchVisible
                updateLiveDataRegistration(5, viewModelIsSearchVisible)
                val viewModelIsSearchVisibleValue = ViewDataBinding.safeUnbox(viewModelIsSearchVisible?.value)
                if (searchVisibleFlags != 0L) {
                    mDirtyFlagsLocal = mDirtyFlagsLocal or (if (viewModelIsSearchVisibleValue) 0x2000000L else 0x1000000L)
                }
                viewModelIsSearchVisibleInt = if (viewModelIsSearchVisibleValue) 0 else 8
            }
            val selectionActiveFlags = mDirtyFlagsLocal and 0x340L
            if (selectionActiveFlags != 0L) {
                val viewModelIsSelectionActive = viewModel?.isSelectionActive
                updateLiveDataRegistration(6, viewModelIsSelectionActive)
                val viewModelIsSelectionActiveValue = ViewDataBinding.safeUnbox(viewModelIsSelectionActive?.value)
                if (selectionActiveFlags != 0L) {
                    mDirtyFlagsLocal = mDirtyFlagsLocal or (if (viewModelIsSelectionActiveValue) 0x2000L else 0x1000L)
                }
                viewModelIsSelectionActiveInt = if (viewModelIsSelectionActiveValue) 0 else 8
            }
            val selectedCountFlags = mDirtyFlagsLocal and 0x380L
            if (selectedCountFlags != 0L) {
                val viewModelSelectedItemCount = viewModel?.selectedItemCount
                updateLiveDataRegistration(7, viewModelSelectedItemCount)
                val viewModelSelectedItemCountJavaGetValue = viewModelSelectedItemCount?.value
                viewModelSelectedItemCountText = viewModelSelectedItemCountJavaGetValue?.toString()
                // A null count unboxes to 0, so it counts as no selection.
                viewModelSelectedItemCountBoolean = ViewDataBinding.safeUnbox(viewModelSelectedItemCountJavaGetValue) > 0
                if (selectedCountFlags != 0L) {
                    mDirtyFlagsLocal = if (viewModelSelectedItemCountBoolean) {
                        mDirtyFlagsLocal or 0x8000L or 0x20000L or 0x80000L or 0x20000000L
                    } else {
                        mDirtyFlagsLocal or 0x4000L or 0x10000L or 0x40000L or 0x10000000L
                    }
                }
                // Example: count 3 gives countText "3", a visible countCard, searchCard
                // blue_view_dark_nux, and filterCard blue_view_regular_nux and clickable. Count 0
                // or null gives a GONE countCard, disable_gray_nux on both cards and a
                // non-clickable filterCard, with countText "0" or null.
                countCardVisibility = if (viewModelSelectedItemCountBoolean) 0 else 8
                searchCardColor = if (viewModelSelectedItemCountBoolean) {
                    ViewDataBinding.getColorFromResource(searchCard, R.color.blue_view_dark_nux)
                } else {
                    ViewDataBinding.getColorFromResource(searchCard, R.color.disable_gray_nux)
                }
                filterCardColor = ViewDataBinding.getColorFromResource(
                    filterCard,
                    if (viewModelSelectedItemCountBoolean) {
                        R.color.blue_view_regular_nux
                    } else {
                        R.color.disable_gray_nux
                    }
                )
            }
        }
        var viewModelErrorMessageIsNullIsEmpty = false
        // Runs only when errorMessage was re-read this pass and was non-null. The ignoreCase
        // comparison with "" is an emptiness test on the trimmed text.
        if ((mDirtyFlagsLocal and 0x40000000L) != 0L && viewModelErrorMessageTrimmed != null) {
            viewModelErrorMessageIsNullIsEmpty = viewModelErrorMessageTrimmed.equals("", ignoreCase = true)
        }
        val clearIconFlags = mDirtyFlagsLocal and 0x301L
        var clearIconColor = 0
        // Picks clearIcon's colour: null or whitespace-only text selects tertiary_text_nux, and
        // any other text selects blue_label_dark_nux. For example, " a " trims to "a" and selects
        // the blue.
        if (clearIconFlags != 0L) {
            if (viewModelErrorMessageIsNull) {
                viewModelErrorMessageIsNullIsEmpty = true
            }
            if (clearIconFlags != 0L) {
                mDirtyFlagsLocal = mDirtyFlagsLocal or (if (viewModelErrorMessageIsNullIsEmpty) 0x200000000L else 0x100000000L)
            }
            clearIconColor = ViewDataBinding.getColorFromResource(
                clearIcon,
                if (viewModelErrorMessageIsNullIsEmpty) {
                    R.color.tertiary_text_nux
                } else {
                    R.color.blue_label_dark_nux
                }
            )
        }
        if ((mDirtyFlagsLocal and 0x380L) != 0L) {
            // The count-derived values are written together whenever slot 7, a new model or a full
            // invalidation is pending.
            searchCard.setCardBackgroundColor(searchCardColor)
            filterCard.setClickable(viewModelSelectedItemCountBoolean)
            filterCard.setCardBackgroundColor(filterCardColor)
            countCard.setVisibility(countCardVisibility)
            TextViewBindingAdapter.setText(countText, viewModelSelectedItemCountText)
        }
        if ((mDirtyFlagsLocal and 0x200L) != 0L) {
            // Radii come from dimension resources: searchCard and filterCard receive margin_0 for
            // the first two arguments and margin_24 for the next two, sortCard the reverse, and
            // the last two are left null.
            searchCard.setCornerRadii(
                searchCard.getResources().getDimension(R.dimen.margin_0), searchCard.getResources().getDimension(R.dimen.margin_0), searchCard.getResources().getDimension(R.dimen.margin_24),
                searchCard.getResources().getDimension(R.dimen.margin_24), null, null
            )
            filterCard.setCornerRadii(
                filterCard.getResources().getDimension(R.dimen.margin_0), filterCard.getResources().getDimension(R.dimen.margin_0), filterCard.getResources().getDimension(R.dimen.margin_24),
                filterCard.getResources().getDimension(R.dimen.margin_24), null, null
            )
            // Attaching the watcher only under 0x200 keeps it to one installation per
            // invalidateAll; setViewModel does not re-attach it.
            TextViewBindingAdapter.setTextWatcher(
                searchInput,
                null,
                null,
                null,
                searchTextInverseListener
            )
            sortCard.setCornerRadii(
                sortCard.getResources().getDimension(R.dimen.margin_24), sortCard.getResources().getDimension(R.dimen.margin_24), sortCard.getResources().getDimension(R.dimen.margin_0),
                sortCard.getResources().getDimension(R.dimen.margin_0), null, null
            )
        }
        // headerLayout follows slot 3, contentLayout slot 4, resultsLayout slot 2, progressLayout
        // slot 6 and progressIndicator slot 5. Each is written only when its own bit, a new model
        // or a full refresh is pending.
        if ((mDirtyFlagsLocal and 0x308L) != 0L) {
            headerLayout.setVisibility(viewModelIsEmptyVisibleInt)
        }
        if ((mDirtyFlagsLocal and 0x310L) != 0L) {
            contentLayout.setVisibility(viewModelIsSelectedVisibleInt)
        }
        if ((mDirtyFlagsLocal and 0x301L) != 0L) {
            emptyText.setVisibility(emptyTextVisibility)
            // searchInput's text is set from errorMessage in the same group as emptyText and
            // clearIcon, so all three reflect one read.
            TextViewBindingAdapter.setText(searchInput, viewModelErrorMessageJavaGetValue)
            clearIcon.setColorFilter(clearIconColor)
        }
        if ((mDirtyFlagsLocal and 0x304L) != 0L) {
            resultsLayout.setVisibility(viewModelIsMostUsedVisibleInt)
        }
        if ((mDirtyFlagsLocal and 0x302L) != 0L) {
            TextViewBindingAdapter.setText(addItemText, addItemLabel)
        }
        if ((mDirtyFlagsLocal and 0x340L) != 0L) {
            progressLayout.setVisibility(viewModelIsSelectionActiveInt)
        }
        if ((mDirtyFlagsLocal and 0x320L) != 0L) {
            progressIndicator.setVisibility(viewModelIsSearchVisibleInt)
        }
    }

    /**
     * Accepts only id 113 and casts its value to the view model type; a non-null value of another
     * type throws ClassCastException. Other ids return false, so the caller knows the variable was
     * not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            113 -> setViewModel(variable as SearchFoodForKitchenShoppingViewModel?)
            else -> return false
        }
        return true
    }
}
