/*
 * Binds an IntroData item to an icon and two text views inside a constraint layout with a barrier.
 * setInfoViewModel stores the model, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes both bits under the lock and, if either is set, copies image,
 * description and title from the model and pushes them into the views in one pass. A null model
 * leaves the defaults 0 and null, which are applied the same way.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import intro.IntroData
import ir.norrenix.diet.R

class ImageTextBarrierBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : InfoBinding(bindingComponent, root, 0
    , bindings[4] as Barrier
    , bindings[3] as TextView
    , bindings[1] as AppCompatImageView
    , bindings[2] as TextView
) {
  /**
   * All bits are set at first, so the first pass binds every view even before a model is set.
   */
  var mDirtyFlags = -1L
  override fun setInfoViewModel(variable: IntroData?) {
    this.mInfoViewModel = variable
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(44)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var tmp1: Int = 0
    var tmp2: String? = null
    var tmp3: String? = null
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      // Clearing under the lock keeps a concurrent setter's bit for the next pass.
      mDirtyFlags = 0
    }
    var introDataImage: Int = 0
    var introDataDescription: String? = null
    var introDataTitle: String? = null
    var infoViewModel: IntroData? = this.mInfoViewModel
    // Mask 0x3 covers both the model bit and the full-invalidation bit, so the model fields are
    // read once per pass.
    if (dirtyFlags and 0x3L != 0L) {
      if (infoViewModel != null) {
        tmp1 = infoViewModel.Image
        tmp2 = infoViewModel.description
        tmp3 = infoViewModel.title
      }
      introDataImage = tmp1
      introDataDescription = tmp2
      introDataTitle = tmp3
    }
    if (dirtyFlags and 0x3L != 0L) {
      // The description field goes to titleText and the title field to subtitleText.
      TextViewBindingAdapter.setText(this@ImageTextBarrierBinding.titleText, introDataDescription)
      // without an image resource the drawable is cleared
      val imageRes: Int? = introDataImage
      if (imageRes != null) {
        this@ImageTextBarrierBinding.iconImage.setImageResource(imageRes)
      } else {
        this@ImageTextBarrierBinding.iconImage.setImageDrawable(null)
      }
      TextViewBindingAdapter.setText(this@ImageTextBarrierBinding.subtitleText, introDataTitle)
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone still matches mask 0x3, so invalidateAll rebinds every view.
      mDirtyFlags = 0x2L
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
   * IntroData fields are read directly rather than observed, so no change notifications apply
   * here.
   */
  public override fun onFieldChange(localFieldId: Int, obj: kotlin.Any?, variableId: Int): Boolean {
    when (localFieldId) {
      else -> return false
    }
  }

  companion object {
    @kotlin.jvm.JvmField()
    val sViewsWithIds: SparseIntArray
    init {
      val tmp = SparseIntArray()
      // Only the barrier is resolved by id, at index 4; indices 0 to 3 come from binding tags.
      tmp.put(R.id.barrier, 4)
      sViewsWithIds = tmp
    }
  }

  constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 5,
        null, sViewsWithIds))

  init {
    this@ImageTextBarrierBinding.titleText.setTag(null)
    this@ImageTextBarrierBinding.iconImage.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this@ImageTextBarrierBinding.subtitleText.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Any other id returns false to signal that the variable is not part of this layout.
            44 -> setInfoViewModel(variable as IntroData?)
            else -> return false
        }
        return true
    }
}
