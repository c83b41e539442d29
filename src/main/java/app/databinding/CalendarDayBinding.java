/*
 * Binds one Boolean, showDay, to the visibility of the root layout. setShowDay stores the value,
 * marks bit 1 dirty and requests a rebind, while invalidateAll marks bit 2. executeBindings takes
 * and clears the flags under the lock, then shows the root when showDay is true and sets it to
 * GONE otherwise, with null counting as false.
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

import ir.norrenix.diet.R;

/**
 * Binding whose root layout is shown or hidden by the show-day flag.
 */
public class CalendarDayBinding extends AddZenveZoBinding {

    /**
     * Maps layout view ids to slots of the array that mapBindings fills. Slot 0 holds the root,
     * which the constructor reads as a ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.linerCalendarShowedDay, 1);
        viewIds.put(R.id.imageView, 2);
        viewIds.put(R.id.calendarShowedDay, 3);
    }

    /**
     * Holds -1, every bit set, until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    public CalendarDayBinding(DataBindingComponent bindingComponent, View root) {
        // Creates four slots: the root plus the three ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private CalendarDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the superclass takes the TextView, then the ImageView, the
        // LinearLayout and the root layout, in that order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[2],
                (LinearLayout) bindings[1], (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ensures a first binding pass runs even if setShowDay is never called.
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setShowDay(Boolean showDay) {
        this.showDay = showDay;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Uses the same id, 50, that setVariable routes to this setter.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean showDay = this.showDay;
        int visibilityViewShowDay = 0;
        boolean visibilityViewShowDayValue = false;

        // Mask 3 covers both a showDay change and a full invalidate. For example,
        // setShowDay(false) leaves the flags at 1; since 1 & 3 is non-zero, the root gets
        // View.GONE.
        long value = dirtyFlags & 3;
        if (value != 0) {
            visibilityViewShowDayValue = ViewDataBinding.safeUnbox(showDay);
            if (value != 0) {
                if (visibilityViewShowDayValue) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            visibilityViewShowDay = visibilityViewShowDayValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            this.rootLayout.setVisibility(visibilityViewShowDay);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (50 == variableId) {
            setShowDay((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
