/*
 * Binds a member-count card. setCount stores an Integer and sets bit 0x1; executeBindings formats
 * that value into titleView with R.string.personCount and gives chipView a rounded chipColor_nux
 * background. Bit 0x2 is the full invalidation set by invalidateAll. The chip background depends
 * on no variable, so it is drawn only on a full pass, while the title is redrawn on either bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class MembersCountBinding extends CountBinding {

	/**
	 * _hint fills slot 3 and arrowMembers fills slot 4; slots 0–2 are tagged views.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id._hint, 3);
		sViewsWithIds.put(R.id.arrowMembers, 4);
	}
	/**
	 * Declared here rather than in CountBinding, and taken from slot 1 in the constructor.
	 */
	public final View chipView;

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String titleViewResourcesGetStringRStringPersonCountIntegerToString = null;
		Integer count = null;

		count = mCount;
		// The 0x3 mask covers a count change and a full pass. For example, setCount(4) leaves the
		// flags at 0x1, so the title is rebuilt from personCount with 4 as its format argument and
		// the chip background is left untouched.
		if ((dirtyFlags & 0x3L) != 0) {

				titleViewResourcesGetStringRStringPersonCountIntegerToString = titleView.getResources().getString(R.string.personCount, count);
		}

		if ((dirtyFlags & 0x2L) != 0) {
			// The corner size is fifth_small_margin, read through the chip's own resources and
			// returned by getDimension in pixels.
			ViewExtensions.setCornerBackground(this.chipView, ViewDataBinding.getColorFromResource(chipView, R.color.chipColor_nux), this.chipView.getResources().getDimension(R.dimen.fifth_small_margin));
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, titleViewResourcesGetStringRStringPersonCountIntegerToString);
		}
	}

	/**
	 * Invalidates all binding expressions causing regeneration of the UI
	 * on the next frame.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	/**
	 * The local field count is 0, so no observable change ever reaches this method.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	/**
	 * Notifies property 38, which is the id setVariable maps back to setCount.
	 */
	@Override
	public void setCount(Integer Count) {
		this.mCount = Count;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(38);
		requestRebind();
	}

	public MembersCountBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private MembersCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[3]

			, (CardView) bindings[4]

			, (TextView) bindings[2]

			, (ConstraintLayout) bindings[0]

		);
		// initialize components
		this.chipView = (View) bindings[1];
		this.chipView.setTag(null);
		this.titleView.setTag(null);
		this.contentLayout.setTag(null);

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
	 * The value -1L keeps everything dirty until the constructor's invalidateAll sets only 0x2.
	 */
	public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (38 == variableId) {
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
