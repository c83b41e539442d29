/*
 * Binds the change-package layout to a ChangePackageViewModel so that a progress indicator shows
 * only while the view model's loading LiveData is true. Changes to that LiveData, observed in slot
 * 0, set bit 0x1; setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings snapshots and
 * clears the flags. When any of the three bits is set, it re-reads loading and applies the
 * resulting visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel;

public class SearchTabBinding extends ChangePackageBinding {

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        // Covers slots 2 to 10; slot 0 is the root and slot 1 the progress indicator, the only
        // bound view.
        idMap.put(R.id.header,2);
        idMap.put(R.id.topView,3);
        idMap.put(R.id.report,4);
        idMap.put(R.id.containerSearch,5);
        idMap.put(R.id.searchFAq,6);
        idMap.put(R.id.search,7);
        idMap.put(R.id.tabLayout,8);
        idMap.put(R.id.viewDivider,9);
        idMap.put(R.id.view_pager,10);
    }


    public SearchTabBinding(DataBindingComponent bindingComponent, View view) {
        // 11 slots: the root, the indicator and the nine mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11,
                null, idMap));
    }

    private SearchTabBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 is the single slot for the loading LiveData.
        super(bindingComponent, view, 1, (CardView) bindings[5], (RelativeLayout) bindings[2],
                (LinearProgressIndicator) bindings[1], (TextView) bindings[4], (ImageView) bindings[7],
                (EditText) bindings[6], (TabLayout) bindings[8], (View) bindings[3], (View) bindings[9],
                (ViewPager2) bindings[10]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressIndicator.setTag(null);
        view.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // 0x4 falls inside the 0x7 mask, so a full rebind re-reads loading.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        // Slot 0 is the only registered slot; any other id returns false and causes no rebind.
        switch (localFieldID){
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<java.lang.Boolean>) object,fieldID);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData<java.lang.Boolean> loading,
            int fieldID)
    {
        switch (fieldID){
            // Only fieldID 0, a change of the whole value, marks the loading bit.
            case 0: {
                synchronized (this){
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ChangePackageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this){
            // Makes the next pass read loading from the new view model and move the slot 0
            // observer to it.
            this.dirtyFlags |= 0x2L;
        }
        // 113 is the id that setVariable accepts.
        notifyPropertyChanged(113);
        requestRebind();
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChangePackageViewModel viewModel = this.mViewModel;
        // 0 equals View.VISIBLE, but this value is only applied after the block below has
        // overwritten it.
        int viewModelLoadingViewVISIBLEViewGONE = 0;

        // Worked cases: loading true gives VISIBLE. False, a null value, a null LiveData or a null
        // view model all unbox to false and give GONE.
        if ((dirtyFlags & 0x7L) != 0){
            Boolean viewModelLoadingBoolean = null;
            LiveData viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
            // Registering a null LiveData clears the observer in slot 0.
            updateLiveDataRegistration(0,viewModelLoading);
            viewModelLoadingBoolean = viewModelLoading != null ? (Boolean) viewModelLoading.getValue() :
                    null;

            boolean viewModelLoadingViewVISIBLEViewGONEJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelLoadingBoolean);

            if((dirtyFlags & 0x7L) != 0){
                dirtyFlags |= viewModelLoadingViewVISIBLEViewGONEJavaLangBooleanFalse ? 0x10L : 0x8L;
            }

            viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingViewVISIBLEViewGONEJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as above, so the visibility written is the one just computed.
        if ((dirtyFlags & 0x7L) != 0){
            this.progressIndicator.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }


    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            // A value that is not a ChangePackageViewModel throws ClassCastException; any other id
            // returns false.
            setViewModel((ChangePackageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
