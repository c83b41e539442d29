/*
 * Binding for an onboarding-style layout with a page icon and many statically mapped views. Its
 * only runtime work is loading a placeholder drawable into pageIcon. invalidateAll sets bit 0x4
 * and a change on observed slot 0 sets bit 0x1. Either bit makes executeBindings clear the slot-0
 * registration and reload the placeholder. No view model is held.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import ir.norrenix.diet.R;

public class SubscriptionBinding2 extends OnboardingBinding {
	/**
	 * Maps layout ids to slots 2 to 17 of the 18-slot bindings array. Slot 0 is the root
	 * ConstraintLayout and slot 1 is the page icon.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	// Dirty bits: 0x1 observed field, 0x4 full rebind
	public long mDirtyFlags = -1L;

	static {
		VIEW_IDS.put(R.id.topView, 2);
		VIEW_IDS.put(R.id.recipeImageLayout, 3);
		VIEW_IDS.put(R.id.title_collapsing, 4);
		VIEW_IDS.put(R.id.buy_subscription, 5);
		VIEW_IDS.put(R.id.user_list, 6);
		VIEW_IDS.put(R.id.pageIndicatorView, 7);
		VIEW_IDS.put(R.id.water_money, 8);
		VIEW_IDS.put(R.id.water_base, 9);
		VIEW_IDS.put(R.id.tribune_money, 10);
		VIEW_IDS.put(R.id.tribune_base, 11);
		VIEW_IDS.put(R.id.personal_diet_money, 12);
		VIEW_IDS.put(R.id.personal_diet_base, 13);
		VIEW_IDS.put(R.id.add_food_money, 14);
		VIEW_IDS.put(R.id.add_food_base, 15);
		VIEW_IDS.put(R.id.search_money, 16);
		VIEW_IDS.put(R.id.search_base, 17);
	}

	public SubscriptionBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
	}

	private SubscriptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Declares one observable local field. The views follow the parameter order of the
		// OnboardingBinding constructor, not slot order.
		super(bindingComponent, root, 1, (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[14],
				(TextView) bindings[5], (PageIndicatorView) bindings[7], (AppCompatImageView) bindings[13],
				(AppCompatImageView) bindings[12], (ImageView) bindings[1], (ConstraintLayout) bindings[3],
				(AppCompatImageView) bindings[17], (AppCompatImageView) bindings[16], (TextView) bindings[4],
				(View) bindings[2], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[10],
				(RecyclerView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[8]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.pageIcon.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is the full-rebind bit and lies inside the 0x7 mask that executeBindings tests.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				// Slot 0 is the only handled slot. Any other slot returns false and triggers no
				// rebind.
				return onChangeViewModelCanShowTransformationLoadingError((MutableLiveData<Boolean>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelCanShowTransformationLoadingError(MutableLiveData<Boolean> ViewModelCanShowTransformationLoadingError, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		long imageFlags = dirtyFlags & 7L;
		if (imageFlags != 0L) {
			// Registering null for slot 0 removes any observer there, so after this pass no
			// LiveData stays observed.
			updateLiveDataRegistration(0, null);
		}
		if (imageFlags != 0L) {
			ImageView pageIcon = this.pageIcon;
			// Each triggered pass loads the placeholder drawable into pageIcon through
			// ImageBindings.loadImage.
			ImageBindings.loadImage(pageIcon, R.drawable.ic_empty_placeholder, pageIcon, null);
		}
	}

    /**
     * Every id is reported as handled and nothing is stored, so callers never see false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
