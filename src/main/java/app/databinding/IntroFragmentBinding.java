/*
 * Holds the views of a layout with a RecyclerView list, a page indicator and a start button, and
 * binds no expressions to them. The constructor fills a five-slot array from the view ids below
 * and the root's binding tag. Because no LiveData is observed, executeBindings has nothing to
 * update and only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import ir.norrenix.diet.R;

public class IntroFragmentBinding extends PageIndicatorBinding  {

	/**
	 * Four view ids fill slots 1 to 4; slot 0 is the root ConstraintLayout, found through its
	 * binding tag.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.introList, 1);
		sViewsWithIds.put(R.id.marginIndicator, 2);
		sViewsWithIds.put(R.id.indicator, 3);
		sViewsWithIds.put(ir.dorravo.R.id.start, 4);
	}

	public IntroFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}
	private IntroFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means nothing is observed, which is why onFieldChange always
		// returns false.
		super(bindingComponent, root, 0
			, (com.rd.PageIndicatorView) bindings[3]
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
			, (androidx.constraintlayout.widget.Barrier) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (androidx.appcompat.widget.AppCompatButton) bindings[4]
		);
		this.container.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The single 0x1 bit only makes hasPendingBindings report true until the next
				// executeBindings pass clears it.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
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
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = -1L;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
