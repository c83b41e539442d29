/*
 * Binds a before/after photo screen to a BeforeAfterFragmentViewModel by observing four LiveData
 * sources in local field slots 0 to 3: before bitmap, timestamp, selected date and after bitmap. A
 * change in any source sets a dirty bit and schedules executeBindings. executeBindings then pulls
 * the current values and updates the two images, their hint and clear-button visibilities, and the
 * two date labels. The two clear buttons go through BindingClickListener into onClick, which nulls
 * the matching bitmap LiveData. That change comes back through onFieldChange and refreshes the
 * views.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import callback.BindingClickListener;
import adapters.EditTextBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.ViewExtensions;
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterFragmentViewModel;

public class BeforeAfterBinding extends BeforeAfterFragmentBinding implements BindingClickListener.ClickCallback {

    /**
     * Maps view ids to slots 10 to 21 of the array built by mapBindings; the lower slots hold the
     * root and the views cast in the constructor, and every index must stay below the 22 passed to
     * mapBindings.
     */
    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.norrenix.diet.R.id.appBarLayout, 10);
        sViewsWithIds.put(ir.norrenix.diet.R.id.discard, 11);
        sViewsWithIds.put(ir.norrenix.diet.R.id.submit, 12);
        sViewsWithIds.put(ir.norrenix.diet.R.id.frame_container, 13);
        sViewsWithIds.put(ir.norrenix.diet.R.id.waterMark, 14);
        sViewsWithIds.put(ir.norrenix.diet.R.id.afterHint, 15);
        sViewsWithIds.put(ir.norrenix.diet.R.id.afterDateContainer, 16);
        sViewsWithIds.put(ir.norrenix.diet.R.id.afterDateEdit, 17);
        sViewsWithIds.put(ir.norrenix.diet.R.id.guideline, 18);
        sViewsWithIds.put(ir.norrenix.diet.R.id.beforeHint, 19);
        sViewsWithIds.put(ir.norrenix.diet.R.id.beforeDateContainer, 20);
        sViewsWithIds.put(ir.norrenix.diet.R.id.beforeDateEdit, 21);
    }

    public final View spacer;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;

    
    public BeforeAfterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 22-slot array indexed as in the table
        // above; the private constructor then casts that array into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private BeforeAfterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes, matching localFieldId 0 to
        // 3 in onFieldChange; each cast must agree with the view type at its slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 4
          ,(ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[8], (LinearLayout) bindings[16], (ImageView) bindings[17], (TextView) bindings[15], (AppBarLayout) bindings[10], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[9], (LinearLayout) bindings[20], (ImageView) bindings[21], (TextView) bindings[19], (ImageView) bindings[6], (ImageView) bindings[3], (TextView) bindings[11], (ConstraintLayout) bindings[13], (Guideline) bindings[18], (TextView) bindings[12], (ImageView) bindings[14]);
        // The layout marks bound views with tags that mapBindings uses to find them; once the
        // views are held in fields, these tags are reset to null.
        this.afterImage.setTag(null);
        this.dividerImage.setTag(null);
        this.afterLabel.setTag(null);
        this.beforeImage.setTag(null);
        this.infoImage.setTag(null);
        this.beforeLabel.setTag(null);
        this.afterEditImage.setTag(null);
        this.beforeEditImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.spacer = (View) bindings[7];
        this.spacer.setTag(null);
        // Storing this binding on the root under the dataBinding id lets a later lookup of the
        // root return this same binding instead of creating another.
        root.setTag(ir.norrenix.diet.R.id.dataBinding, this);
        // The ids 1 and 2 passed here are the sourceId values that onClick receives, so they must
        // match its branches.
        mCallback9 = new BindingClickListener(this, 1);
        mCallback10 = new BindingClickListener(this, 2);
        // Sets the initial-bind bit and schedules the first executeBindings, which installs the
        // click listeners and the spacer gradient.
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, but 0x20 is inside every
                // mask checked in executeBindings, so every view is still recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x20 after invalidateAll; only executeBindings
        // returns the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(BeforeAfterFragmentViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of all four per-source masks, so a new view model makes executeBindings
            // re-read and re-register every LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Notifies with the same variable id that setVariable accepts.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 before bitmap, 1
        // timestamp, 2 selected date, 3 after bitmap; any other slot is ignored and returns false.
        if (localFieldId == 0) {
            flag = 0x1L;
        } else if (localFieldId == 1) {
            flag = 0x2L;
        } else if (localFieldId == 2) {
            flag = 0x4L;
        } else if (localFieldId == 3) {
            flag = 0x8L;
        } else {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        boolean changed = false;
        // Only fieldId 0 marks the slot dirty; LiveData observers report their value changes with
        // that id.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while
            // bindings run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BeforeAfterFragmentViewModel viewModel = mViewModel;
        Bitmap beforeBitmapValue = null;
        Bitmap afterBitmapValue = null;
        Long timestampValue = null;
        Long selectedDateValue = null;
        int infoBeforeVisibility = 0;
        int clearBeforeVisibility = 0;
        int infoAfterVisibility = 0;
        int clearAfterVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 covers a before-bitmap change, a new view model or the initial bind. Example:
            // if the before LiveData holds null, clearBeforeVisibility becomes GONE and
            // infoBeforeVisibility becomes VISIBLE.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelBeforeBitmap = null;
                if (viewModel != null) {
                    viewModelBeforeBitmap = viewModel.getBeforeBitmap();
                }
                // Called even when the LiveData is null, so slot 0 follows whichever source the
                // current view model provides.
                updateLiveDataRegistration(0, viewModelBeforeBitmap);
                if (viewModelBeforeBitmap != null) {
                    beforeBitmapValue = (Bitmap) viewModelBeforeBitmap.getValue();
                }
                // read viewModel.beforeBitmap.getValue() == null
                boolean beforeBitmapNull = beforeBitmapValue == null;
                if ((dirtyFlags & 0x31L) != 0) {
                    if(beforeBitmapNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                clearBeforeVisibility = beforeBitmapNull ? View.GONE : View.VISIBLE;
                infoBeforeVisibility = beforeBitmapNull ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelTimestamp = null;
                if (viewModel != null) {
                    viewModelTimestamp = viewModel.getTimestamp();
                }
                updateLiveDataRegistration(1, viewModelTimestamp);
                if (viewModelTimestamp != null) {
                    timestampValue = (Long) viewModelTimestamp.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelSelectedDate = null;
                if (viewModel != null) {
                    viewModelSelectedDate = viewModel.getSelectedDate();
                }
                updateLiveDataRegistration(2, viewModelSelectedDate);
                if (viewModelSelectedDate != null) {
                    selectedDateValue = (Long) viewModelSelectedDate.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelAfterBitmap = null;
                if (viewModel != null) {
                    viewModelAfterBitmap = viewModel.getAfterBitmap();
                }
                updateLiveDataRegistration(3, viewModelAfterBitmap);
                if (viewModelAfterBitmap != null) {
                    afterBitmapValue = (Bitmap) viewModelAfterBitmap.getValue();
                }
                // read viewModel.afterBitmap.getValue() == null
                boolean afterBitmapNull = afterBitmapValue == null;
                if ((dirtyFlags & 0x38L) != 0) {
                    if(afterBitmapNull) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                infoAfterVisibility = afterBitmapNull ? View.VISIBLE : View.GONE;
                clearAfterVisibility = afterBitmapNull ? View.GONE : View.VISIBLE;
            }
        }
        // Applies the visibilities computed above: dividerImage shows while there is no after
        // bitmap, and afterEditImage shows only once there is one.
        if ((dirtyFlags & 0x38L) != 0) {
            ImageBindingAdapter.setBitmapOrClear(this.afterImage, afterBitmapValue);
            this.dividerImage.setVisibility(infoAfterVisibility);
            this.afterEditImage.setVisibility(clearAfterVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The timestamp LiveData drives afterLabel, while selectedDate drives beforeLabel
            // below; a null value from either is passed unchanged to setDateOrPrompt.
            EditTextBindingAdapter.setDateOrPrompt(this.afterLabel, timestampValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ImageBindingAdapter.setBitmapOrClear(this.beforeImage, beforeBitmapValue);
            this.infoImage.setVisibility(infoBeforeVisibility);
            this.beforeEditImage.setVisibility(clearBeforeVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            EditTextBindingAdapter.setDateOrPrompt(this.beforeLabel, selectedDateValue);
        }
        // Runs only on a bind after invalidateAll, since setViewModel and onFieldChange never set
        // 0x20, so the listeners and the spacer gradient are installed once per invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.beforeEditImage.setOnClickListener(mCallback9);
            this.afterEditImage.setOnClickListener(mCallback10);
            ViewExtensions.setGradientBackground(this.spacer, "#B35E5E5E", "#405E5E5E", "#03BCBCBC");
        }
    }

    // source 1 clears the before image, source 2 clears the after image
    @Override
    public final void onClick(int sourceId, android.view.View view) {

        // With no view model set, a click does nothing. Otherwise, nulling the LiveData triggers
        // onFieldChange for slot 0, and the next pass clears beforeImage, shows infoImage and
        // hides beforeEditImage.
        if(sourceId == 1) {
            BeforeAfterFragmentViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel != null);

            if (viewModelJavaLangObjectNull) {

                viewModel.getBeforeBitmap().setValue(null);
            }
        }
        else if(sourceId == 2) {
            BeforeAfterFragmentViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel != null);

            if (viewModelJavaLangObjectNull) {

                // The after side follows the same flow: slot 3 goes dirty, afterImage is cleared,
                // dividerImage shows and afterEditImage hides.
                viewModel.getAfterBitmap().setValue(null);
            }
        }
    }

    // dirty flags: 0x1 beforeBitmap, 0x2 timestamp, 0x4 selectedDate, 0x8 afterBitmap, 0x10 viewModel, 0x20 initial bind
    public  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((BeforeAfterFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
