/*
 * Binds a kitchen expiry-date bottom sheet to its view model by observing the model's expireDate
 * LiveData and moving a Persian date picker to that date. setViewModel sets bit 0x2, a LiveData
 * change arriving through onFieldChange sets bit 0x1, and invalidateAll sets bit 0x4. Any of them
 * makes executeBindings re-register the observer and re-read the value. The epoch-millisecond
 * value is converted from the Gregorian calendar, and the picker then receives year, month and day
 * separately.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ir.norrenix.diet.R
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.bottomSheetExpireDate.KitchenExpireDateViewModel
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker
import java.text.ParseException
import java.util.Calendar
import persiandate.PersianDate

class KitchenExpireDateBinding2 private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : KitchenExpireDateBinding(bindingComponent, root, 1
    , bindings[3] as ImageView
    , bindings[2] as ImageView
    , bindings[7] as TextView
    , bindings[1] as PersianDatePicker
    , bindings[6] as RelativeLayout
    , bindings[5] as View
    , bindings[8] as CircularProgressButton
    , bindings[4] as TextView
) {
  /**
   * Starts with all bits set so the first pass binds the picker even before any setter runs.
   */
  var mDirtyFlags = -1L
  override fun setViewModel(variable: KitchenExpireDateViewModel?) {
    this.viewModel = variable
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(113)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var tmp1: Long? = null
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var viewModelExpireDate: Long? = null
    var viewModel: KitchenExpireDateViewModel? = this.viewModel
    var liveDataExpireDate: LiveData<Long>? = null
    // Mask 0x7 is any of the three bits, so a new model, a new date or a full invalidation all
    // lead here.
    if (dirtyFlags and 0x7L != 0L) {
      if (viewModel != null) {
        liveDataExpireDate = viewModel.expireDate
      }
      // Slot 0 is re-pointed at the current LiveData on each pass; with a null model it is given
      // null, which drops the previous observer.
      updateLiveDataRegistration(0, liveDataExpireDate)
      if (liveDataExpireDate != null) {
        tmp1 = liveDataExpireDate.value
      }
      // A LiveData with no value yet leaves this null, and the picker then keeps whatever date it
      // already shows.
      viewModelExpireDate = tmp1
    }
    if (dirtyFlags and 0x7L != 0L) {
      // the expiry date is in epoch millis and is shown as a Persian date
      if (viewModelExpireDate != null) {
        val longValue = viewModelExpireDate
        try {
          val instance = Calendar.getInstance()
          instance.timeInMillis = longValue
          val persianDate = PersianDate()
          // Calendar.MONTH is zero-based, so one is added; for example a March date yields 2 from
          // Calendar and 3 is passed on.
          persianDate.setGregorianDate(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH))
          this@KitchenExpireDateBinding2.persianDatePicker.setYearValue(persianDate.year)
          this@KitchenExpireDateBinding2.persianDatePicker.setMonthValue(persianDate.month)
          this@KitchenExpireDateBinding2.persianDatePicker.setDayValue(persianDate.day)
        } catch (e: ParseException) {
          e.printStackTrace()
        }
      }
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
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

  /**
   * Local field 0 is the expireDate LiveData registered in executeBindings; any other id is
   * ignored.
   */
  public override fun onFieldChange(localFieldId: Int, obj: Any?, variableId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelExpireDate((obj as MutableLiveData<Long>), variableId)
      }
      else -> return false
    }
  }

  private fun onChangeViewModelExpireDate(ViewModelExpireDate: MutableLiveData<Long>, fieldId: Int):
      Boolean {
    // Returning true tells the framework a rebind is needed; the bit 0x1 set here then matches
    // mask 0x7.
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

  companion object {
    @kotlin.jvm.JvmField()
    val sViewsWithIds: SparseIntArray
    init {
      val tmp = SparseIntArray()
      // Seven views are found by id at indices 2 to 8; index 0 is the root and index 1 the date
      // picker, both reached through binding tags.
      tmp.put(R.id.editImage, 2)
      tmp.put(R.id.close, 3)
      tmp.put(ir.dorravo.R.id.title, 4)
      tmp.put(R.id.spacer, 5)
      tmp.put(R.id.relativeLayout, 6)
      tmp.put(R.id.hint, 7)
      tmp.put(R.id.submit, 8)
      sViewsWithIds = tmp
    }
  }

  constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 9,
        null, sViewsWithIds))

  /**
   * Tags are cleared only after mapping, since the layout tags were needed to locate the views;
   * invalidateAll then schedules the first bind.
   */
  init {
    (bindings[0] as RelativeLayout).setTag(null)
    this@KitchenExpireDateBinding2.persianDatePicker.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

    /**
     * Only id 113, the same id sent by setViewModel's notifyPropertyChanged, is accepted.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            113 -> setViewModel(variable as KitchenExpireDateViewModel?)
            else -> return false
        }
        return true
    }
}
