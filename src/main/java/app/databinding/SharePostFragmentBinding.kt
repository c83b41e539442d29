/*
 * Binds the share-post layout to a SharePostViewModel. The constructor maps 30 views into an
 * array, hands them to SharePostBinding and clears the tags of the bound views. Four LiveData of
 * the view model (shareItems, errorMessage, captureEnabled, bitmap) are observed as local fields 0
 * to 3. onFieldChange and setViewModel set bits in dirtyFlags, and executeBindings later reads and
 * clears those bits to update only the affected views. Three click listeners route taps into
 * onClick, which validates, clears the image or submits the post, and the message input is bound
 * both ways through textWatcher.
 */
package app.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import ir.norrenix.diet.network.models.blog.addPost.TribuneAddPostParams
import ir.norrenix.diet.utils.PreventSoftKeyBoardEditText
import app.blog.prefs.SecurePreferences
import callback.BindingClickListener
import app.diet.util.ImageUploadHelper
import adapters.setBitmapOrClear
import app.sharepost.ui.SubmitPostCallback

/**
 * The 4 given to the superclass is the count of observed local fields, matching registration slots
 * 0 to 3 in executeBindings. The os indices pick views out of the mapped array: slots 0 to 10 are
 * the bound views, and slots 11 to 29 come from idToViewIdMap.
 */
open class SharePostFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : SharePostBinding(
    bindingComponent,
    root,
    4,
    os[16] as ConstraintLayout,
    os[23] as ConstraintLayout,
    os[11] as AppBarLayout,
    os[2] as TextView,
    os[28] as CardView,
    os[21] as CardView,
    os[15] as CardView,
    os[4] as ConstraintLayout,
    os[5] as ConstraintLayout,
    os[7] as ImageView,
    os[3] as PreventSoftKeyBoardEditText,
    os[19] as CardView,
    os[17] as CardView,
    os[10] as ProgressBar,
    os[9] as RecyclerView,
    os[8] as RelativeLayout,
    os[13] as ConstraintLayout,
    os[6] as ImageView,
    os[1] as TextView,
    os[14] as TextView,
    os[29] as TextView,
    os[22] as TextView,
    os[20] as TextView,
    os[18] as TextView,
    os[27] as TextView,
    os[25] as TextView,
    os[12] as Toolbar,
    os[26] as CardView,
    os[24] as CardView
), BindingClickListener.ClickCallback {

    /**
     * Built in init with id 2 and attached to titleText during a full rebind; it leads to the
     * validation branch of onClick.
     */
    val validationListener: View.OnClickListener

    /**
     * Built with id 1 and attached to shareText; it leads to the submit branch of onClick.
     */
    val submitListener: View.OnClickListener

    /**
     * Built with id 3 and attached to shareIcon; it leads to the image-clearing branch of onClick.
     */
    val clearImageListener: View.OnClickListener

    var textWatcher: InverseBindingListener

    /**
     * A bitmask of pending changes, always read and written inside synchronized(this). Bits 0 to 3
     * are the four LiveData, bit 4 is a new view model and bit 5 is a full rebind.
     */
    var dirtyFlags: Long

    init {
        // These views are bound, so their tags are set to null once mapBindings has placed them in
        // the array.
        this.titleText.tag = null
        this.contentLayout.tag = null
        this.bottomLayout.tag = null
        this.shareIcon.tag = null
        this.messageInput.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.progressBar.tag = null
        this.recyclerView.tag = null
        this.previewLayout.tag = null
        this.postImage.tag = null
        this.shareText.tag = null
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this)

        // Each listener gets this binding as its callback and an id that selects one branch of
        // onClick.
        this.validationListener = BindingClickListener(this, 2)
        this.submitListener = BindingClickListener(this, 1)
        this.clearImageListener = BindingClickListener(this, 3)
        // Writes the edited caption back into the view model (two-way binding)
        this.textWatcher = object : InverseBindingListener {
            override fun onChange() {
                val text = TextViewBindingAdapter.getTextString(this@SharePostFragmentBinding.messageInput)
                val variable = this@SharePostFragmentBinding.mViewModel
                if (variable != null) {
                    val caption = variable.errorMessage
                    if (caption != null) {
                        caption.value = text
                    }
                }
            }
        }
        // invalidateAll right away replaces this -1 with 32, so the first executeBindings runs a
        // full rebind.
        dirtyFlags = -1L
        invalidateAll()
    }

    /**
     * Used for inflation: mapBindings fills a 30-slot array, placing unbound views by
     * idToViewIdMap.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 30, null, idToViewIdMap)
    )

    /**
     * Dispatches on the listener id: 1 submits, 2 validates and 3 removes the chosen image. A null
     * view model makes every branch do nothing.
     */
    final override fun onClick(i: Int, view: View) {
        var sharePostViewModel: SharePostViewModel?
        when (i) {
            1 -> {
                sharePostViewModel = mViewModel
                if (sharePostViewModel != null) {
                    // A submit needs, in this order, a true user status, a non-empty user name and
                    // a non-null token. A failure at either of the first two checks sets one
                    // view-model flag instead of sending.
                    if (SecurePreferences.getInstance(sharePostViewModel.context).getUserStatus(true)) {
                        if (SecurePreferences.getInstance(sharePostViewModel.context).getUserUserName("") != "") {
                            val token = SecurePreferences.getInstance(sharePostViewModel.context).getToken("")
                            if (token != null) {
                                // A null caption counts as an empty string, so the trim check
                                // below sees an empty string rather than null.
                                val stringBuilder = sharePostViewModel.errorMessage.value?.toString() ?: ""
                                if (stringBuilder.trim().length > 0 || sharePostViewModel.bitmap.value != null) {
                                    sharePostViewModel.submitEnabled.value = true
                                    // The request runs on the RxJava io scheduler, and its result
                                    // reaches SubmitPostCallback on the Android main thread. An
                                    // image part named featuredImage is built only when a bitmap
                                    // is present.
                                    sharePostViewModel.shareIntractor.sendPost(
                                        token,
                                        if (sharePostViewModel.bitmap.value != null) ImageUploadHelper.createImagePart(
                                            App.context,
                                            "featuredImage",
                                            sharePostViewModel.bitmap.value
                                        ) else null,
                                        TribuneAddPostParams(stringBuilder)
                                    )
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(SubmitPostCallback(sharePostViewModel))
                                } else {
                                    // Reached when the trimmed text is empty and no bitmap is set:
                                    // a fixed message goes to navigationEvent and nothing is sent.
                                    sharePostViewModel.navigationEvent.value =
                                        "\u0645\u062d\u062a\u0648\u06cc\u0627\u062a \u067e\u0633\u062a \u062e\u0627\u0644\u06cc \u0627\u0633\u062a."
                                }
                            }
                        } else {
                            sharePostViewModel.progressVisible.value = true
                        }
                    } else {
                        sharePostViewModel.loading.value = false
                    }
                }
            }
            2 -> {
                sharePostViewModel = mViewModel
                if (sharePostViewModel != null) {
                    var z = false
                    val q = sharePostViewModel.finished
                    val sequence: CharSequence? = sharePostViewModel.errorMessage.value
                    // finished becomes true only when the text is null or blank and no bitmap is
                    // set. For example, "  " with no image gives true, while "hi" or any bitmap
                    // gives false.
                    if ((sequence == null || sequence.isBlank()) && sharePostViewModel.bitmap.value == null) {
                        z = true
                    }
                    q.value = z
                }
            }
            3 -> {
                sharePostViewModel = mViewModel
                if (sharePostViewModel != null) {
                    // Clearing the bitmap sets dirty bit 3 through onFieldChange, which then hides
                    // bottomLayout and shows contentLayout again.
                    sharePostViewModel.bitmap.value = null
                }
            }
        }
    }

    /**
     * Takes and zeroes dirtyFlags under the lock, so changes that arrive during the run queue up
     * for the next one. Each LiveData is re-registered only when its own bit, bit 4 or bit 5 is
     * set.
     */
    public override fun executeBindings() {
        var dirty = 0L
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val model: SharePostViewModel? = mViewModel
        var items: List<*>? = null
        var itemsMissing = false
        var caption: String? = null
        var loadingVisibility = 0
        var image: Bitmap? = null
        var imageVisibility = 0
        var addImageVisibility = 0
        // Bits 0..3 mark the observed live data, bit 4 the view model, bit 5 a full rebind
        if ((dirty and 0x3fL) != 0L) {
            if ((dirty and 0x31L) != 0L) {
                val itemsData: LiveData<*>? = model?.shareItems
                updateLiveDataRegistration(0, itemsData)
                items = itemsData?.value as List<*>?
                itemsMissing = items == null
                // The added bits 0x100 and 0x200 record whether the list came back present or
                // null; only 0x100 is read later, to check the list's size.
                dirty = if (itemsMissing) dirty or 0x200L else dirty or 0x100L
            }
            if ((dirty and 0x32L) != 0L) {
                val captionData: LiveData<*>? = model?.errorMessage
                updateLiveDataRegistration(1, captionData)
                caption = captionData?.value as String?
            }
            if ((dirty and 0x34L) != 0L) {
                val enabledData: LiveData<*>? = model?.captureEnabled
                updateLiveDataRegistration(2, enabledData)
                // safeUnbox turns a null Boolean into false, so a missing captureEnabled value
                // hides previewLayout (8 is View.GONE).
                val enabled = ViewDataBinding.safeUnbox(enabledData?.value as Boolean?)
                dirty = if (enabled) dirty or 128L else dirty or 64L
                loadingVisibility = if (!enabled) 8 else 0
            }
            if ((dirty and 0x38L) != 0L) {
                val imageData: LiveData<*>? = model?.bitmap
                updateLiveDataRegistration(3, imageData)
                image = imageData?.value as Bitmap?
                val imageMissing = image == null
                // A null bitmap gives imageVisibility 8 and addImageVisibility 0. bottomLayout is
                // then hidden and contentLayout is shown, and the opposite holds when a bitmap is
                // set.
                dirty = if (imageMissing) dirty or 0x2000L or 131072L else dirty or 0x1000L or 65536L
                imageVisibility = if (imageMissing) 8 else 0
                addImageVisibility = if (imageMissing) 0 else 8
            }
        }
        // For example, an empty list has 0x100 set and size 0, so listEmpty is true. A null list
        // leaves this false, but itemsMissing then forces it to true below.
        var listEmpty = (dirty and 0x100L) != 0L && (items?.size ?: 0) <= 0
        var progressVisibility = 0
        var listVisibility = 0
        if ((dirty and 0x31L) != 0L) {
            if (itemsMissing) {
                listEmpty = true
            }
            dirty = if (listEmpty) dirty or 0x800L or 32768L else dirty or 0x400L or 16384L
            // When the list is empty or null, the progress bar shows and the list is hidden. A
            // list with one or more items reverses this.
            progressVisibility = if (listEmpty) 0 else 8
            listVisibility = if (!listEmpty) 0 else 8
        }

        // The listeners and the text watcher never change, so they are attached only on a full
        // rebind.
        if ((dirty and 0x20L) != 0L) {
            titleText.setOnClickListener(validationListener)
            shareIcon.setOnClickListener(clearImageListener)
            TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, textWatcher)
            shareText.setOnClickListener(submitListener)
        }

        if ((dirty and 0x38L) != 0L) {
            contentLayout.visibility = addImageVisibility
            bottomLayout.visibility = imageVisibility
            // Receives null when no bitmap is set.
            postImage.setBitmapOrClear(image)
        }

        if ((dirty and 0x32L) != 0L) {
            // Runs whenever errorMessage changes, so text typed and written back by textWatcher is
            // set on the input again.
            TextViewBindingAdapter.setText(messageInput, caption)
        }

        if ((dirty and 0x31L) != 0L) {
            this.progressBar.visibility = progressVisibility
            this.recyclerView.visibility = listVisibility
        }
        if ((dirty and 0x34L) != 0L) {
            this.previewLayout.visibility = loadingVisibility
        }
    }

    /**
     * Any set bit, including the full-rebind bit 32, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return when {
                dirtyFlags != 0L -> true
                else -> false
            }
        }
    }

    /**
     * Replaces all bits with 32 rather than adding to them. Bit 5 alone reaches every branch of
     * executeBindings, because each of its masks includes 0x20.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * i is the registration slot used in executeBindings, and its bit is 1 shifted left by i. Only
     * a change with id 0 marks the slot; any other id returns false and no rebind is requested.
     */
    public override fun onFieldChange(i: Int, o: Any?, i1: Int): Boolean {
        when (i) {
            0 -> {
                o as LiveData<*>?
                if (i1 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    return true
                }
            }
            1 -> {
                o as MutableLiveData<*>?
                if (i1 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    return true
                }
            }
            2 -> {
                o as LiveData<*>?
                if (i1 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                    return true
                }
            }
            3 -> {
                o as LiveData<*>?
                if (i1 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                    return true
                }
            }
            else -> return false
        }
        return false
    }

    override fun setViewModel(sharePostViewModel: SharePostViewModel?) {
        mViewModel = sharePostViewModel
        synchronized(this) {
            // Bit 16 makes all four LiveData re-register against the new model on the next
            // executeBindings.
            dirtyFlags = dirtyFlags or 16L
        }
        // 92 is the same variable id that setVariable accepts.
        notifyPropertyChanged(92)
        requestRebind()
    }

    companion object {

        // Views without bindings, mapped to their index in the mapped views array
        val idToViewIdMap = SparseIntArray()

        /**
         * Fills slots 11 to 29 of the mapped array; these views get no bindings and only reach the
         * superclass constructor.
         */
        init {
            idToViewIdMap.put(R.id.appbar, 11)
            idToViewIdMap.put(R.id.toolbar2, 12)
            idToViewIdMap.put(R.id.relativeLayoutToolbar, 13)
            idToViewIdMap.put(R.id.textView4, 14)
            idToViewIdMap.put(R.id.cardView, 15)
            idToViewIdMap.put(ir.dorravo.R.id.actions, 16)
            idToViewIdMap.put(R.id.pictureAction, 17)
            idToViewIdMap.put(R.id.textViewPicture, 18)
            idToViewIdMap.put(R.id.mealAction, 19)
            idToViewIdMap.put(R.id.textViewMeal, 20)
            idToViewIdMap.put(R.id.calorieAction, 21)
            idToViewIdMap.put(R.id.textViewCalorie, 22)
            idToViewIdMap.put(R.id.actions2, 23)
            idToViewIdMap.put(R.id.weightAction, 24)
            idToViewIdMap.put(R.id.textViewWeight, 25)
            idToViewIdMap.put(R.id.waterAction, 26)
            idToViewIdMap.put(R.id.textViewWater, 27)
            idToViewIdMap.put(R.id.beforeAfterAction, 28)
            idToViewIdMap.put(R.id.textViewBA, 29)
        }
    }

    /**
     * Only id 92 is handled, as the view model. Any other id returns false, and the variable is
     * then ignored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            92 -> setViewModel(variable as SharePostViewModel?)
            else -> return false
        }
        return true
    }
}
