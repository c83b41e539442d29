/*
 * Connects a unit-ratio form to its view model through Android data binding. Three LiveData values
 * (edit type, selected unit and ratio text) are observed in slots 0 to 2, and a change in any of
 * them sets a dirty bit and requests a rebind. executeBindings then reads the view model, works
 * out button text, title text, text colors and the cancel button's background and clickability,
 * and writes only the view groups whose bits are dirty. Text typed into the ratio input flows back
 * to the view model through an inverse listener that is attached on a full rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId;
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.createUnitRatio.CreateZenveZoUnitRatioViewModel;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds the unit-ratio form to CreateZenveZoUnitRatioViewModel. Dirty bits are 1 editMode, 2
 * selectedUnit, 4 ratio, 8 viewModel and 16 full rebind. Each view group checks a mask of the bits
 * it reads, and every mask includes 8 and 16.
 */
public class CreateZenveZoUnitRatioBindingImpl
  extends CreateZenveZoUnitRatioBinding
{
  /**
   * Maps the layout ids of views that have no binding expressions to slots 6 to 13 of the bindings
   * array; slots 0 to 5 hold the bound views found by their tags.
   */
  public static final SparseIntArray sViewsWithIds;
  // Bit set of bindings that still have to be executed.
  public long mDirtyFlags = -1L;
  public final TextView mboundView3;
  // Writes the text typed into the ratio input back into the view model.
  public InverseBindingListener unitNameCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(CreateZenveZoUnitRatioBindingImpl.this.ratioInput);
      CreateZenveZoUnitRatioViewModel localCreateZenveZoUnitRatioViewModel = CreateZenveZoUnitRatioBindingImpl.this.viewModel;
      boolean bool;
      // With no view model, or a view model whose ratioText is null, the typed text is dropped and
      // nothing is written.
      if (localCreateZenveZoUnitRatioViewModel != null) {
        bool = true;
      } else {
        bool = false;
      }
      if (bool)
      {
        MutableLiveData<String> localMutableLiveData = localCreateZenveZoUnitRatioViewModel.ratioText;
        if (localMutableLiveData != null) {
          bool = true;
        } else {
          bool = false;
        }
        if (bool) {
          localMutableLiveData.setValue(str);
        }
      }
    }
  };
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.header, 6);
    localSparseIntArray.put(R.id.topView, 7);
    localSparseIntArray.put(R.id.report, 8);
    localSparseIntArray.put(R.id.spacerTop, 9);
    localSparseIntArray.put(R.id.spacer, 10);
    localSparseIntArray.put(R.id.relativeLayout, 11);
    localSparseIntArray.put(R.id.linearLayout, 12);
    localSparseIntArray.put(R.id.spacer2, 13);
  }
  
  public CreateZenveZoUnitRatioBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // mapBindings walks the root view and fills an array of 14 slots, indexed by the tags on bound
    // views and by sViewsWithIds for the rest.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 14, null, sViewsWithIds));
  }
  
  private CreateZenveZoUnitRatioBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // The 3 passed up is the number of observed fields, matching LiveData slots 0, 1 and 2 used by
    // updateLiveDataRegistration and onFieldChange.
    super(paramDataBindingComponent, paramView, 3, (Button)bindings[5], (EditText)bindings[2], (RelativeLayout)bindings[6], (RelativeLayout)bindings[12], (RelativeLayout)bindings[11], (TextView)bindings[8], (View)bindings[10], (View)bindings[13], (View)bindings[9], (Button)bindings[4], (View)bindings[7], (TextView)bindings[1]);
    this.saveButton.setTag(null);
    this.ratioInput.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    this.mboundView3 = (TextView)bindings[3];
    this.mboundView3.setTag(null);
    this.cancelButton.setTag(null);
    this.titleText.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // invalidateAll replaces the initial all-ones flag value with just the full-rebind bit and
    // schedules the first binding pass.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Flags are copied and cleared under the lock, so a change that arrives while bindings run
      // sets fresh bits and triggers another pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CreateZenveZoUnitRatioViewModel localCreateZenveZoUnitRatioViewModel = this.viewModel;
    String localString1;
    UnitId localUnitId;
    int i;
    int k;
    LiveData localLiveData;
    String localString2;
    int m;
    if ((0x1F & l) != 0L)
    {
      if ((l & 0x19) != 0L)
      {
        LiveData localLiveData1;
        if (localCreateZenveZoUnitRatioViewModel != null) {
          localLiveData1 = localCreateZenveZoUnitRatioViewModel.editType;
        } else {
          localLiveData1 = null;
        }
        updateLiveDataRegistration(0, localLiveData1);
        Boolean localBoolean;
        if (localLiveData1 != null) {
          localBoolean = (Boolean)localLiveData1.getValue();
        } else {
          localBoolean = null;
        }
        // safeUnbox turns a null edit type into false, so a missing value puts the close string on
        // saveButton, while true puts the delete string there.
        boolean bool = ViewDataBinding.safeUnbox(localBoolean);
        if ((l & 0x19) != 0L)
        {
          if (bool) {
            l |= 0x40;
          } else {
            l |= 0x20;
          }
        }
        if (bool) {
          localString1 = this.saveButton.getResources().getString(R.string.delete);
        } else {
          localString1 = this.saveButton.getResources().getString(R.string.close);
        }
      }
      else
      {
        localString1 = null;
      }
      if ((l & 0x1E) != 0L)
      {
        LiveData localLiveData2;
        if (localCreateZenveZoUnitRatioViewModel != null) {
          localLiveData2 = localCreateZenveZoUnitRatioViewModel.selectedUnit;
        } else {
          localLiveData2 = null;
        }
        updateLiveDataRegistration(1, localLiveData2);
        if (localLiveData2 != null) {
          localUnitId = (UnitId)localLiveData2.getValue();
        } else {
          localUnitId = null;
        }
        if (localUnitId != null) {
          i = 1;
        } else {
          i = 0;
        }
        // i records whether a unit is selected; the 0x1000 bit set here later lets the title read
        // the unit's name, and 0x100000 forces the ratio check below to run.
        if ((l & 0x1A) != 0L)
        {
          if (i != 0) {
            l |= 4096L;
          } else {
            l |= 2048L;
          }
          if (i != 0) {
            l |= 262144L;
          } else {
            l |= 131072L;
          }
        }
        if ((l & 0x1E) != 0L) {
          if (i != 0) {
            l |= 0x100000;
          } else {
            l |= 0x80000;
          }
        }
        if ((l & 0x1A) != 0L) {
          // With a unit selected the title uses primary_text; with none it uses secondary_text.
          k = ViewDataBinding.getColorFromResource(this.titleText, i != 0 ? R.color.primary_text : R.color.secondary_text);
        } else {
          k = 0;
        }
      }
      else
      {
        localUnitId = null;
        k = 0;
        i = 0;
      }
      if ((l & 0x1C) != 0L)
      {
        if (localCreateZenveZoUnitRatioViewModel != null) {
          localLiveData = localCreateZenveZoUnitRatioViewModel.ratioText;
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(2, localLiveData);
        if (localLiveData != null) {
          localString2 = (String)localLiveData.getValue();
        } else {
          localString2 = null;
        }
        // m records whether the ratio text is non-null; it sets bit 0x100, which also makes the
        // ratio check below run.
        if (localString2 != null) {
          m = 1;
        } else {
          m = 0;
        }
        if ((l & 0x1C) != 0L) {
          if (m != 0) {
            l |= 256L;
          } else {
            l |= 128L;
          }
        }
      }
      else
      {
        localLiveData = null;
        localString2 = null;
        m = 0;
      }
    }
    else
    {
      localString1 = null;
      localUnitId = null;
      k = 0;
      i = 0;
      localLiveData = null;
      localString2 = null;
      m = 0;
    }
    String localString3 = null;
    if (((0x1000 & l) != 0L) && (localUnitId != null)) {
      localString3 = localUnitId.getName();
    }
    boolean bool;
    // Runs when a unit is selected or the ratio text is non-null; bool becomes false when the text
    // is non-null and matches the compared literal ignoring case, and true otherwise, including
    // for null text.
    if ((l & 0x100100) != 0L)
    {
      // The ratio text is fetched again because this block can run when only the selected-unit bit
      // was dirty, in which case the earlier ratio read was skipped.
      if (localCreateZenveZoUnitRatioViewModel != null) {
        localLiveData = localCreateZenveZoUnitRatioViewModel.ratioText;
      }
      updateLiveDataRegistration(2, localLiveData);
      if (localLiveData != null) {
        localString2 = (String)localLiveData.getValue();
      }
      if ((localString2 != null) && (localString2.equalsIgnoreCase(""))) {
        bool = false;
      } else {
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    int n;
    if ((l & 0x1C) != 0L)
    {
      boolean bool1;
      // The ratio label gets primary_text only when the text is non-null and bool is true; null
      // text, for example, gives secondary_text.
      if (m != 0) {
        bool1 = bool;
      } else {
        bool1 = false;
      }
      if ((l & 0x1C) != 0L) {
        if (bool1) {
          l |= 65536L;
        } else {
          l |= 32768L;
        }
      }
      n = ViewDataBinding.getColorFromResource(this.mboundView3, bool1 ? R.color.primary_text : R.color.secondary_text);
    }
    else
    {
      n = 0;
    }
    // Without a selected unit the title falls back to the selectUnit string; with one it shows the
    // unit's name fetched above.
    if ((l & 0x1A) != 0L) {
      if (i == 0) {
        localString3 = this.titleText.getResources().getString(R.string.selectUnit);
      }
    } else {
      localString3 = null;
    }
    Drawable localDrawable;
    if ((0x1E & l) != 0L)
    {
      // The cancel button is enabled only when a unit is selected and bool is true: then it gets
      // the blue background and is clickable, otherwise it is grey and not clickable.
      if (i == 0) {
        bool = false;
      }
      if ((l & 0x1E) != 0L) {
        if (bool) {
          l |= 1024L;
        } else {
          l |= 512L;
        }
      }
      if ((l & 0x1E) != 0L) {
        if (bool) {
          l |= 16384L;
        } else {
          l |= 8192L;
        }
      }
      int i1;
      if (bool) {
        i1 = R.drawable.btn_background_blue_10dp;
      } else {
        i1 = R.drawable.btn_background_grey_10dp;
      }
      localDrawable = AppCompatResources.getDrawable(this.cancelButton.getContext(), i1);
    }
    else
    {
      bool = false;
      localDrawable = null;
    }
    if ((l & 0x19) != 0L) {
      TextViewBindingAdapter.setText(this.saveButton, localString1);
    }
    if ((l & 0x1C) != 0L)
    {
      // TextViewBindingAdapter.setText skips the update when the content is unchanged, which keeps
      // values written back by the inverse listener from resetting the input.
      TextViewBindingAdapter.setText(this.ratioInput, localString2);
      this.mboundView3.setTextColor(n);
    }
    if ((l & 0x10) != 0L) {
      // The text watcher is attached only on a full rebind, so it is added once per invalidateAll
      // rather than on every change.
      TextViewBindingAdapter.setTextWatcher(this.ratioInput, null, null, null, this.unitNameCallback);
    }
    if ((l & 0x1E) != 0L)
    {
      this.cancelButton.setBackground(localDrawable);
      this.cancelButton.setClickable(bool);
    }
    if ((l & 0x1A) != 0L)
    {
      TextViewBindingAdapter.setText(this.titleText, localString3);
      this.titleText.setTextColor(k);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      boolean bool;
      if (l != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs the full-rebind bit, because every view group's mask already
      // includes it.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool = false;
    // Slot 0 maps to bit 1, slot 1 to bit 2 and slot 2 to bit 4; only field id 0, a whole-value
    // change, marks the bit, and an unknown slot returns false.
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1)
      {
        if (paramInt1 != 2) {
          return false;
        }
        paramObject = (MutableLiveData)paramObject;
        if (paramInt2 == 0) {
          synchronized (this)
          {
            this.mDirtyFlags |= 4L;
            bool = true;
          }
        }
      }
      else
      {
        paramObject = (MutableLiveData)paramObject;
        if (paramInt2 == 0) {
          synchronized (this)
          {
            this.mDirtyFlags |= 2L;
            bool = true;
          }
        }
      }
    }
    else
    {
      paramObject = (MutableLiveData)paramObject;
      if (paramInt2 == 0) {
        synchronized (this)
        {
          this.mDirtyFlags |= 1L;
          bool = true;
        }
      }
    }
    return bool;
  }
  
  @Override
  public void setViewModel(CreateZenveZoUnitRatioViewModel paramCreateZenveZoUnitRatioViewModel)
  {
    this.viewModel = paramCreateZenveZoUnitRatioViewModel;
    synchronized (this)
    {
      // Bit 8 is in every group's mask, so a new view model makes all groups re-read its LiveData
      // and re-register their observers.
      this.mDirtyFlags |= 0x8;
    }
    // 113 is the same variable id that setVariable accepts.
    notifyPropertyChanged(113);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, telling the caller this layout has no such variable.
        if (113 == variableId) {
            setViewModel((CreateZenveZoUnitRatioViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
