/*
 * Binds a calendar-day row from three variables: an edit listener, a delete listener and an item
 * id. Each setter stores its value, marks one dirty bit and requests a rebind, and executeBindings
 * then pushes only the marked parts onto editImage, closeIcon and titleText. The bits are 0x1 for
 * the delete listener, 0x2 for the item id, 0x4 for the edit listener and 0x8 for a full
 * invalidation. mDirtyFlags is read and changed only under the object lock, so a bit set by a
 * setter on another thread is not lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.EditTextBindingAdapter;
import ir.norrenix.diet.R;

public class CalendarDayBinding3 extends ClickableItemBinding {

	/**
	 * Views with no binding tag are found by resource id: linerCalendarShowedDay fills slot 4 and
	 * imageView fills slot 5 of the bindings array.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.linerCalendarShowedDay, 4);
		sViewsWithIds.put(R.id.imageView, 5);
	}

	/**
	 * The dirty bits are copied and cleared first, so a setter that runs during the update marks a
	 * fresh bit for the next pass. Each mask pairs one variable bit with 0x8. For example, after
	 * setItemId alone the flags are 0x2, so only the 0xa mask matches: titleText is refreshed and
	 * both listeners stay as they were.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener deleteItemClick = null;
		Long deleteItem = null;
		View.OnClickListener editItemClick = null;

		deleteItemClick = deleteClickListener;
		deleteItem = itemId;
		editItemClick = editClickListener;
		if ((dirtyFlags & 0xcL) != 0) {
			this.editImage.setOnClickListener(editItemClick);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			this.closeIcon.setOnClickListener(deleteItemClick);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			// The item id, held here in deleteItem, is what
			// EditTextBindingAdapter.setRelativeDateText receives for titleText; a null Long is
			// passed on unchanged.
			EditTextBindingAdapter.setRelativeDateText(this.titleText, deleteItem);
		}
	}

	/**
	 * Invalidates all binding expressions causing regeneration of the UI
	 * on the next frame.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	/**
	 * The local field count is 0, so no observables are registered and no change is handled here.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	/**
	 * Each setter stores its value, sets its own bit, notifies the property id that setVariable
	 * maps back to the same setter (74 here), then requests a rebind.
	 */
	@Override
	public void setEditClickListener(View.OnClickListener EditClickListener) {
		this.editClickListener = EditClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(74);
		requestRebind();
	}
	@Override
	public void setDeleteClickListener(View.OnClickListener DeleteClickListener) {
		this.deleteClickListener = DeleteClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(75);
		requestRebind();
	}
	@Override
	public void setItemId(Long ItemId) {
		this.itemId = ItemId;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(14);
		requestRebind();
	}

	public CalendarDayBinding3(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a six-slot array: slots 0–3 from tagged views, and slots 4 and 5 by id
		// through sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private CalendarDayBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]

			, (ImageView) bindings[1]

			, (TextView) bindings[2]

			, (ConstraintLayout) bindings[0]

			, (ImageView) bindings[5]

			, (LinearLayout) bindings[4]

		);
		// initialize components
		this.closeIcon.setTag(null);
		this.editImage.setTag(null);
		this.titleText.setTag(null);
		this.container.setTag(null);

		// Stores this binding on the root under R.id.dataBinding so it can be looked up from the
		// view; invalidateAll then schedules the first full pass with bit 0x8.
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
	 * The value -1L marks every bit dirty from construction until the constructor's invalidateAll
	 * narrows it to 0x8.
	 */
	public long mDirtyFlags = -1L;

    /**
     * Dispatches on the variable id to the matching setter, casting the value. An unknown id
     * returns false and sets nothing; a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (74 == variableId) {
            setEditClickListener((View.OnClickListener) variable);
        } else if (75 == variableId) {
            setDeleteClickListener((View.OnClickListener) variable);
        } else if (14 == variableId) {
            setItemId((Long) variable);
        } else {
            return false;
        }
        return true;
    }
}
