/*
 * Shows the name of the member picked in a removal sheet. The name is read from the view model's
 * selectedUser LiveData through HomeUser and UserProfile into nameText. Setting the view model
 * marks 0x2, a change in the watched LiveData marks 0x1 through onFieldChange, and invalidateAll
 * marks 0x4. executeBindings re-registers the LiveData, walks the null-checked chain to the name,
 * and sets the fixed placeholder text only on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.R;
import ir.norrenix.diet.home.data.remote.models.members.HomeUser;
import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel;
import ir.norrenix.diet.network.models.UserProfile;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class RemoveMemberSheetBinding extends AlteRexMemberBinding {

    /**
     * Views with an id but no binding tag go to slots 3 to 11. Slots 0 to 2 hold the tagged root,
     * the name text and the placeholder text.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editImage, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(ir.dorravo.R.id.title, 5);
        sViewsWithIds.put(R.id.spacer, 6);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.containerUser, 8);
        sViewsWithIds.put(R.id.materialCardView, 9);
        sViewsWithIds.put(R.id.emoji, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }

    // views
    public final TextView nameText;
    public final TextView placeholderText;

    /**
     * Bit map: 0x1 selectedUser value changed, 0x2 view model replaced, 0x4 full invalidate. It
     * starts at -1 until the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1;

    public RemoveMemberSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private RemoveMemberSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the selectedUser LiveData, matching
        // onFieldChange's only case.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (MaterialCardView) bindings[9]
                , (RelativeLayout) bindings[7]
                , (View) bindings[6]
                , (CircularProgressButton) bindings[11]
                , (TextView) bindings[5]
        );

        // The two text views come from tagged slots and are declared in this class rather than the
        // base.
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.placeholderText = (android.widget.TextView) bindings[2];
        this.placeholderText.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedUser((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedUser(androidx.lifecycle.MutableLiveData ViewModelSelectedUser, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AlteRexMemberViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // A new view model means selectedUser must be fetched again, so 0x2 falls within the
            // 0x7 mask.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so any change arriving mid-pass
        // schedules a fresh pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlteRexMemberViewModel viewModel = this.viewModel;
        LiveData<HomeUser> viewModelSelectedUser = null;
        String viewModelSelectedUserUserName = null;
        HomeUser viewModelSelectedUserValue = null;
        UserProfile viewModelSelectedUserUser = null;

        // Each link is null-checked. A missing view model, LiveData, value or user leaves the name
        // null, and that null is what nameText receives.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedUser
                    viewModelSelectedUser = viewModel.getSelectedUser();
                }
                // The observer is re-registered on every pass through here, so a replaced view
                // model's LiveData is the one that gets watched.
                updateLiveDataRegistration(0, viewModelSelectedUser);

                if (viewModelSelectedUser != null) {
                    // read viewModel.selectedUser.getValue()
                    viewModelSelectedUserValue = viewModelSelectedUser.getValue();
                }

                if (viewModelSelectedUserValue != null) {
                    // read viewModel.selectedUser.getValue().getUser()
                    viewModelSelectedUserUser = viewModelSelectedUserValue.getUser();
                }

                if (viewModelSelectedUserUser != null) {
                    // read viewModel.selectedUser.getValue().getUser().getName()
                    viewModelSelectedUserUserName = viewModelSelectedUserUser.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelSelectedUserUserName);
        }
        // The placeholder is a constant, so it is written only on the 0x4 pass from invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.placeholderText, "");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 is the id that setViewModel reports. Any other id returns false.
        if (113 == variableId) {
            setViewModel((AlteRexMemberViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
