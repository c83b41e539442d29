/*
 * Binds a remove-member confirmation dialog to AlteRexMemberViewModel. The selected-user LiveData
 * feeds a formatted confirmation message, and the loading LiveData feeds the confirm button's
 * progress; they are observed through slots 0 and 1. The dirty bits are 1 and 2 for those LiveData
 * changes, 4 for a new view model and 8 for a full invalidate. executeBindings clears them under
 * the lock and rebuilds only the values whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.norrenix.diet.R;
import ir.norrenix.diet.home.data.remote.models.members.HomeUser;
import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel;
import ir.norrenix.diet.network.models.UserProfile;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

import adapters.CircularProgressButtonKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RemoveMemberDialogBinding extends ConfirmRemoveMemberBinding  {

    /**
     * Fills slots 3 to 8 of the mapBindings array. Slot 0 is the root, 1 the message text and 2
     * the confirm button.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.editImage, 3);
        viewIds.put(R.id.close, 4);
        viewIds.put(ir.dorravo.R.id.title, 5);
        viewIds.put(R.id.spacer, 6);
        viewIds.put(R.id.relativeLayout, 7);
        viewIds.put(R.id.submit, 8);
    }

    public long dirtyFlags = -1;

    public RemoveMemberDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Creates nine slots: root, message, confirm button and the six ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private RemoveMemberDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, 4, 3, 1, 7, 2, 6, 8, 5, not in
        // slot order.
        super(bindingComponent, root, 2, (ImageView) bindings[4], (ImageView) bindings[3],
                (TextView) bindings[1], (RelativeLayout) bindings[7], (CircularProgressButton) bindings[2],
                (View) bindings[6], (CircularProgressButton) bindings[8], (TextView) bindings[5]);
        messageText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        confirmButton.setTag(null);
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
            // Bit 8 lies inside both masks 13 and 14, so a full invalidate recomputes both the
            // message and the button progress.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with the selected-user LiveData and slot 1 with the loading
                // LiveData in executeBindings.
                return onChangeViewModelSelectedUser((MutableLiveData) variable, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData) variable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSelectedUser(MutableLiveData selectedUser, int fieldId) {
        // LiveData changes arrive with field id 0. Other ids return false and leave the flags as
        // they were.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AlteRexMemberViewModel viewmodel) {
        this.viewModel = viewmodel;
        synchronized (this) {
            // Bit 4 falls inside both 13 and 14, so a new view model refreshes both the message
            // and the button.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means bits set by a change during this
            // pass wait for the next one.
            this.dirtyFlags = 0;
        }
        boolean viewModelIsLoadingGetValueJavaLangObjectNull;
        int viewModelIsLoadingValueInt = 0;
        java.lang.String viewModelSelectedUserGetValueUserName = null;
        java.lang.String userName = null;
        Boolean viewModelIsLoading = null;
        LiveData viewModelIsLoadingLiveData = null;
        AlteRexMemberViewModel viewModel = this.viewModel;
        LiveData viewModelSelectedUser = null;
        java.lang.String removeUserMessage = null;
        HomeUser viewModelSelectedUserGetValue = null;
        UserProfile viewModelSelectedUserGetValueUserProfile = null;
        long value = dirtyFlags & 15;
        if (value != 0) {
            // Mask 13 means bit 1, 4 or 8. A loading change alone (bit 2) skips this block because
            // 2 & 13 = 0, leaving the message untouched.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelSelectedUser = viewModel.getSelectedUser();
                }
                // Points observer slot 0 at the current selected-user LiveData, or clears it when
                // there is no view model.
                updateLiveDataRegistration(0, viewModelSelectedUser);
                if (viewModelSelectedUser != null) {
                    viewModelSelectedUserGetValue = (HomeUser) viewModelSelectedUser.getValue();
                }

                // A null at any step (the LiveData value, the user profile or the name) leaves the
                // name null. The message string is still formatted with that null as its argument.
                if (viewModelSelectedUserGetValue != null) {
                    viewModelSelectedUserGetValueUserProfile = viewModelSelectedUserGetValue.getUser();
                }

                if (viewModelSelectedUserGetValueUserProfile != null) {
                    viewModelSelectedUserGetValueUserName = viewModelSelectedUserGetValueUserProfile.getName();
                }

                userName = viewModelSelectedUserGetValueUserName;

                removeUserMessage = messageText.getResources().getString(R.string.are_you_sure_you_want_to_remove_user_from_home, userName);
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelIsLoadingLiveData = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoadingLiveData);
                if (viewModelIsLoadingLiveData != null) {
                    viewModelIsLoading = (Boolean) viewModelIsLoadingLiveData.getValue();
                }

                // safeUnbox turns a null LiveData or a null value into false.
                viewModelIsLoadingGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsLoading);
                value = dirtyFlags & 14;
                if (value != 0) {
                    if (viewModelIsLoadingGetValueJavaLangObjectNull) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }

                // Passes 50 to the button while loading and 0 otherwise. For example, isLoading
                // holding true gives setButtonProgress(confirmButton, 50).
                viewModelIsLoadingValueInt = viewModelIsLoadingGetValueJavaLangObjectNull ? 50 : 0;
            }
        }

        if ((dirtyFlags & 13) != 0) {
            // Runs only when the message was recomputed, so a loading change alone never rewrites
            // the text.
            TextViewBindingAdapter.setText(messageText, removeUserMessage);
        }
        if ((dirtyFlags & 14) != 0) {
            CircularProgressButtonKt.setButtonProgress(this.confirmButton, viewModelIsLoadingValueInt);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 is the same id that setViewModel reports through notifyPropertyChanged.
        if (113 == variableId) {
            setViewModel((AlteRexMemberViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
