/*
 * Binds a fasting time dialog layout to its view model, so that a loading LiveData switches
 * between a progress bar and a header text. The constructor maps the views, clears their binding
 * tags and schedules a full rebind. A change to the LiveData, or a new view model, sets a dirty
 * bit under the object lock and requests a rebind. executeBindings then reads and clears those
 * bits and, for any of them, reloads the LiveData and updates both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ir.norrenix.diet.R;
import ir.norrenix.diet.plan.view.fasting.ChangeHourlyFastingTimeViewModel;
import ir.norrenix.diet.utils.view.FastingTimePicker;

public class ChangeHourlyFastingTimeBinding extends FastingTimeBinding {

    /**
     * Dirty bits: 0x1 means the loading LiveData changed, 0x2 means the view model was replaced,
     * and 0x4 means a full rebind was requested. The field starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps layout ids to slots in the bindings array for views found by id. Slots 0 to 2 are
     * filled from the layout's tagged views instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(ir.dorravo.R.id.title, 4);
        sViewsWithIds.put(R.id.discard, 5);
        sViewsWithIds.put(R.id.spacerTop, 6);
        sViewsWithIds.put(R.id.fastingTimePicker, 7);
    }

    public ChangeHourlyFastingTimeBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ChangeHourlyFastingTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[5],
                (FastingTimePicker) bindings[7], (RelativeLayout) bindings[3], (ProgressBar) bindings[2], (View) bindings[6],
                (TextView) bindings[1], (TextView) bindings[4]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        ((ProgressBar) bindings[2]).setTag(null);
        this.headerText.setTag(null);

        // Stores this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // Leaves only bit 0x4 pending and requests a rebind, so the first pass sets both
        // visibilities.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // then sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChangeHourlyFastingTimeViewModel vm = this.viewModel;
        int progressVisibility = 0;
        int headerVisibility = 0;

        // Mask 7 covers all three bits, so any change reloads the LiveData and recomputes both
        // visibilities.
        if ((dirtyFlags & 7L) != 0) {
            LiveData vmSuccess = null;
            if (vm != null) {
                vmSuccess = vm.isLoading();
            }
            // Makes slot 0 observe the current LiveData in place of the previous one. With no view
            // model, null is passed and nothing is observed.
            updateLiveDataRegistration(0, vmSuccess);
            // A null view model, LiveData or value unboxes to false, which shows the header and
            // hides the progress bar.
            boolean vmSuccessGetValue = ViewDataBinding.safeUnbox(vmSuccess != null ? (Boolean) vmSuccess.getValue() : null);

            if (vmSuccessGetValue) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }

            // the progress bar is shown while the flag is set, the header otherwise
            progressVisibility = vmSuccessGetValue ? 0 : 8;
            // For example, true gives progressVisibility 0 (View.VISIBLE) and headerVisibility 8
            // (View.GONE).
            headerVisibility = vmSuccessGetValue ? 8 : 0;
        }
        if ((dirtyFlags & 7L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            this.headerText.setVisibility(headerVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped. Bit 0x4 alone still
            // passes the mask 7 check.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, matching the slot registered in
                // executeBindings.
                return onChangeViewModelSuccess(((LiveData<Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(LiveData<Boolean> ViewModelSuccess, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a whole-value change. Any other id leaves the flags untouched and
            // returns false, so no rebind follows.
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel( ChangeHourlyFastingTimeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 113 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(113);
        // Bit 0x2 is set before the rebind, so the next pass re-reads the LiveData from the new
        // view model.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((ChangeHourlyFastingTimeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
