/*
 * Binds a small layout of three mapped views that has no variables and no observed fields. Its
 * only work is drawing a rounded background on the divider view once after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import adapters.ViewExtensions;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;

public class RecipeSearchNuxBinding extends ConstraintContentBinding {

	public static final SparseIntArray sViewsWithIds = 
		    new SparseIntArray();
	static {
		// The view with id search is placed at index 2 and passed to the superclass as an
		// ImageView. Index 0 is the root ConstraintLayout and index 1 is the divider.
		sViewsWithIds.put(R.id.search, 2);
	}
	public long mDirtyFlags = -1L;
	// views
	public final View divider;

	public RecipeSearchNuxBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}
	private RecipeSearchNuxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[0]
			, (ImageView) bindings[2]
			);
		this.divider =  (View) bindings[1];
		this.divider.setTag(null);
		this.contentLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Bit 0x1 is set only by invalidateAll, so the background is applied on the first pass and
		// after each full invalidation, never on a data change.
		if ((dirtyFlags & 0x1L) != 0) {
			// rounded chip-coloured background
			ViewExtensions.setCornerBackground(this.divider, ViewDataBinding.getColorFromResource(this.divider, R.color.chipColor_nux), this.divider.getResources().getDimension(R.dimen.fifth_small_margin));
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With a local field count of 0, no observable is registered, so nothing here marks the
		// binding dirty.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
