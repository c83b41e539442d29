/*
 * Binds a meal summary row: a numeric position is formatted into a calorie string for the title,
 * and the mealId value is read as epoch milliseconds and shown as a Persian day and month name in
 * the subtitle. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the same lock and updates only the views
 * whose bits are set. Bit 0x1 marks mealId, 0x2 position and 0x4 a full invalidation.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ir.norrenix.diet.R
import java.util.Calendar
import persiandate.PersianDate

class CalorieCountBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : AbstractMealSummaryBinding(bindingComponent, root, 0
    , bindings[3] as ImageView
    , bindings[2] as TextView
    , bindings[0] as RelativeLayout
    , bindings[1] as TextView
) {
  /**
   * Starts with every bit set so the first executeBindings refreshes all views; all reads and
   * writes go through synchronized(this).
   */
  var mDirtyFlags = -1L
  override fun setMealId(variable: Long?) {
    this.mealId = variable
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(17)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      // The flags are swapped out under the lock, so a setter called during binding marks a new
      // pass instead of being lost.
      mDirtyFlags = 0
    }
    var mealItemCreationTimeAndroid_databindingAdapter_Long: Long = 0
    var androidContextGetResourcesGetStringR_string_calori: String? = null
    var mealId: Long? = this.mealId
    var position: Int? = this.position
    // Mask 0x5 is mealId or full invalidation; safeUnbox turns a null mealId into 0, so the
    // subtitle then shows the date at epoch 0.
    if (dirtyFlags and 0x5L != 0L) {
      mealItemCreationTimeAndroid_databindingAdapter_Long = ViewDataBinding.safeUnbox(mealId)
    }
    // Mask 0x6 is position or full invalidation; for example setPosition(3) leaves flags at 0x2,
    // so only the title is recomputed and the subtitle is untouched.
    if (dirtyFlags and 0x6L != 0L) {
      androidContextGetResourcesGetStringR_string_calori = this@CalorieCountBinding.titleView.resources.getString(R.string.calorieCount, position)
    }
    if (dirtyFlags and 0x6L != 0L) {
      TextViewBindingAdapter.setText(this@CalorieCountBinding.titleView, androidContextGetResourcesGetStringR_string_calori)
    }
    if (dirtyFlags and 0x5L != 0L) {
      // shows the time as "<day> <month name>" of the Persian calendar
      val instance = Calendar.getInstance()
      instance.timeInMillis = mealItemCreationTimeAndroid_databindingAdapter_Long
      val persianDate = PersianDate(instance)
      this@CalorieCountBinding.subtitleView.text = "${persianDate.day} ${persianDate.monthName()}"
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Bit 0x4 falls inside both masks 0x5 and 0x6, so every view is rebound.
      mDirtyFlags = 0x4L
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

  override fun setPosition(variable: Int?) {
    this.position = variable
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(9)
    super.requestRebind()
  }

  /**
   * No observable fields are registered here, so every change notification is ignored.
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
      // Only the arrow view is looked up by id, at index 3; indices 0 to 2 come from binding tags
      // in the layout.
      tmp.put(R.id.arrow, 3)
      sViewsWithIds = tmp
    }
  }

  constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 4,
        null, sViewsWithIds))

  init {
    this@CalorieCountBinding.titleView.setTag(null)
    this@CalorieCountBinding.containerView.setTag(null)
    this@CalorieCountBinding.subtitleView.setTag(null)
    // Tagging the root lets the binding be found from its view later; invalidateAll then schedules
    // the first full bind.
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

    /**
     * Returns false for any id this binding does not hold, so the caller can tell the variable was
     * not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            17 -> setMealId(variable as Long?)
            9 -> setPosition(variable as Int?)
            else -> return false
        }
        return true
    }
}
