/*
 * Binds a home layout that declares no variables. Its views are found by id through sViewsWithIds
 * and handed to ImageListBinding2. executeBindings has nothing to push, so a bind pass only clears
 * the dirty bits. The root RelativeLayout in slot 0 is the only view reached by tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.R;

public class HomeBinding extends ImageListBinding2 {

	/**
	 * Slots 1 to 7 are filled by resource id; slot 0 holds the root.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.editImage, 1);
		sViewsWithIds.put(R.id.close, 2);
		// This id comes from ir.dorravo.R. The slot is filled only if it equals the id on the
		// layout's title view.
		sViewsWithIds.put(ir.dorravo.R.id.title, 3);
		sViewsWithIds.put(R.id.spacer, 4);
		sViewsWithIds.put(R.id.relativeLayout, 5);
		sViewsWithIds.put(R.id.homeHint, 6);
		sViewsWithIds.put(R.id.recyclerView, 7);
	}

	/**
	 * There are no expressions to evaluate, so this only resets mDirtyFlags, which makes
	 * hasPendingBindings return false.
	 */
	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	/**
	 * Invalidates all binding expressions causing regeneration of the UI
	 * on the next frame.
	 */
	@Override
	public void invalidateAll() {
		// One bit is enough to make hasPendingBindings true until the next executeBindings.
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * The local field count is 0, so there is never an observable to react to.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	public HomeBinding(DataBindingComponent bindingComponent, View root) {
		// The array is sized at 8, for slots 0 through 7.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[2]

			, (ImageView) bindings[1]

			, (TextView) bindings[6]

			, (RecyclerView) bindings[7]

			, (ConstraintLayout) bindings[5]

			, (View) bindings[4]

			, (TextView) bindings[3]

		);
		// initialize components
		((RelativeLayout) bindings[0]).setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	/**
	 * The value -1L keeps the binding pending from construction; the constructor's invalidateAll
	 * then sets it to 0x1.
	 */
	public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
