/*
 * Binds the last step screen of a recipe cooking flow: the view model's title LiveData fills
 * lastStepText, its isBookmarked LiveData picks one of two heart drawables, and a click on
 * firstStepLayout toggles the bookmark in a coroutine. Each source has its own dirty bit: 0x1
 * title, 0x2 bookmark state, 0x4 a new view model and 0x8 full invalidation. executeBindings takes
 * the bits under the lock and recomputes only the groups whose masks match, so a title change does
 * not reload the drawable. The binding also serves as its own click callback through a
 * BindingClickListener.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.BindingClickListener
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingLastStepViewModel
import kotlinx.coroutines.launch
import androidx.appcompat.content.res.AppCompatResources

class RecipeCookingLastStepBinding2 private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : RecipeCookingLastStepBinding(bindingComponent, root, 2
    , bindings[6] as TextView
    , bindings[2] as RelativeLayout
    , bindings[7] as RelativeLayout
    , bindings[9] as RelativeLayout
    , bindings[8] as TextView
    , bindings[4] as TextView
    , bindings[1] as TextView
    , bindings[10] as TextView
    , bindings[5] as View
), BindingClickListener.ClickCallback {
  /**
   * Starts with every bit set so the first pass updates all views and attaches the listener.
   */
  var mDirtyFlags = -1L
  /**
   * Held here rather than passed to the base class, and assigned in init from index 3.
   */
  val heartImage: ImageView
  /**
   * Created once in init with callback id 1 and reused on each full bind.
   */
  val mCallback7: View.OnClickListener
  override fun setViewModel(variable: RecipeCookingLastStepViewModel?) {
    this.viewModel = variable
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(113)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var tmp1: Boolean = false
    var viewModelTitle: String? = null
    var android_databindingInverseAdapters_ViewBindingAdapterrotation_Boolean: Boolean? = null
    var viewModel: RecipeCookingLastStepViewModel? = this.viewModel
    var liveDataIsBookmarked: LiveData<Boolean>? = null
    var liveDataTitle: LiveData<String>? = null
    var liveDataTitleGet: String? = null
    var androidContextGetDrawableR_drawable_ic_heart_yello: Drawable? = null
    // 0xf is the union of all four bits; the inner masks pick which LiveData to read.
    if (dirtyFlags and 0xfL != 0L) {
      // 0xd is title, new model or full bind; for example a title update alone gives 0x1, which
      // matches 0xd but not 0xe, so only the text is refreshed.
      if (dirtyFlags and 0xdL != 0L) {
        if (viewModel != null) {
          liveDataTitle = viewModel.title
        }
        // Slot 0 follows the current title LiveData, so replacing the view model moves the
        // observer to the new model's data.
        updateLiveDataRegistration(0, liveDataTitle)
        if (liveDataTitle != null) {
          liveDataTitleGet = liveDataTitle.value
        }
        viewModelTitle = liveDataTitleGet
      }
      if (dirtyFlags and 0xeL != 0L) {
        if (viewModel != null) {
          liveDataIsBookmarked = viewModel.isBookmarked
        }
        updateLiveDataRegistration(1, liveDataIsBookmarked)
        if (liveDataIsBookmarked != null) {
          android_databindingInverseAdapters_ViewBindingAdapterrotation_Boolean = liveDataIsBookmarked.value
        }
        // safeUnbox treats a null or unset bookmark value as false, so the plain heart is shown
        // until a value arrives.
        tmp1 = ViewDataBinding.safeUnbox(android_databindingInverseAdapters_ViewBindingAdapterrotation_Boolean)
        if (dirtyFlags and 0xeL != 0L) {
          if (tmp1) {
            dirtyFlags = dirtyFlags or 0x20L
          }
          else {
            dirtyFlags = dirtyFlags or 0x10L
          }
        }
        // Both branches load through AppCompatResources with the heart view's context.
        androidContextGetDrawableR_drawable_ic_heart_yello = if (tmp1) AppCompatResources.getDrawable(this@RecipeCookingLastStepBinding2.heartImage.context, R.drawable.ic_heart_yellow_nux) else AppCompatResources.getDrawable(this@RecipeCookingLastStepBinding2.heartImage.context, R.drawable.ic_heart_nux)
      }
    }
    // The click listener is attached only on full invalidation, since it never changes after
    // construction.
    if (dirtyFlags and 0x8L != 0L) {
      this@RecipeCookingLastStepBinding2.firstStepLayout.setOnClickListener(mCallback7)
    }
    if (dirtyFlags and 0xeL != 0L) {
      this@RecipeCookingLastStepBinding2.heartImage.setImageDrawable(androidContextGetDrawableR_drawable_ic_heart_yello)
    }
    if (dirtyFlags and 0xdL != 0L) {
      TextViewBindingAdapter.setText(this@RecipeCookingLastStepBinding2.lastStepText, viewModelTitle)
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L
    }
    super.requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Local field 0 is the title LiveData and 1 the bookmark LiveData, matching the slots passed to
   * updateLiveDataRegistration.
   */
  public override fun onFieldChange(localFieldId: Int, obj: Any?, variableId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelTitle((obj as MutableLiveData<String>), variableId)
      }
      1 -> {
        return onChangeViewModelIsBookmarked((obj as MutableLiveData<Boolean>), variableId)
      }
      else -> return false
    }
  }

  /**
   * Each handler ORs in its own bit and returns true so a rebind is scheduled; that bit then
   * matches only its own mask group.
   */
  private fun onChangeViewModelTitle(ViewModelTitle: MutableLiveData<String>, fieldId: Int): Boolean {
    return when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
      else -> false
    }
  }

  private fun onChangeViewModelIsBookmarked(ViewModelIsBookmarked: MutableLiveData<Boolean>, fieldId: Int): Boolean {
    return when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
      else -> false
    }
  }

  /**
   * Neither the source id nor the view is consulted; with no view model the click does nothing,
   * otherwise toggleBookmark runs in the view model's scope.
   */
  public override fun onClick(sourceId: Int, callbackArg_0: View) {
    val viewModel = this.viewModel
    if (viewModel != null) {
      viewModel.viewModelScope.launch {
        viewModel.toggleBookmark()
      }
    }
  }

  companion object {
    @kotlin.jvm.JvmField()
    val sViewsWithIds: SparseIntArray
    init {
      val tmp = SparseIntArray()
      // Seven label and container views are found by id at indices 4 to 10; indices 0 to 3 come
      // from binding tags.
      tmp.put(R.id.heading_1, 4)
      tmp.put(R.id.view_1, 5)
      tmp.put(R.id.addToBookmarkTxt, 6)
      tmp.put(R.id.containerFeedback, 7)
      tmp.put(R.id.feedbackTxt, 8)
      tmp.put(R.id.containerShare, 9)
      tmp.put(R.id.shareTxt, 10)
      sViewsWithIds = tmp
    }
  }

  constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 11,
        null, sViewsWithIds))

  init {
    this@RecipeCookingLastStepBinding2.firstStepLayout.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    // heartImage must be assigned before its tag is cleared and before invalidateAll schedules the
    // bind that uses it.
    heartImage = bindings[3] as ImageView
    this@RecipeCookingLastStepBinding2.heartImage.setTag(null)
    this@RecipeCookingLastStepBinding2.lastStepText.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // mCallback7 is set before invalidateAll so the first full bind has a listener to attach.
    mCallback7 = BindingClickListener(this, 1)
    invalidateAll()
  }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Only id 113, the one setViewModel notifies, is accepted.
            113 -> setViewModel(variable as RecipeCookingLastStepViewModel?)
            else -> return false
        }
        return true
    }
}
