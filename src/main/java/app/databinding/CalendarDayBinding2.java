/*
 * Binds a calendar-day card whose only bound value is a Boolean that shows or hides the root
 * layout. setVisible records the value, sets dirty bit 0x1 and schedules a rebind; executeBindings
 * then sets the root to VISIBLE or GONE. Three other views are located by id and passed to
 * SimpleCardBinding without any expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CalendarDayBinding2 extends SimpleCardBinding  {

    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.norrenix.diet.R.id.linerCalendarShowedDay, 1);
        sViewsWithIds.put(ir.norrenix.diet.R.id.imageView, 2);
        sViewsWithIds.put(ir.norrenix.diet.R.id.calendarShowedDay, 3);
    }

    
    public CalendarDayBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the ConstraintLayout root and slots 1 to 3 come from the id table; the local field
     * count of 0 means nothing is observed, which is why onFieldChange returns false.
     */
    private CalendarDayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
          ,(  TextView) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[1], (ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        root.setTag(ir.norrenix.diet.R.id.dataBinding, this);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough for a full rebind, because executeBindings checks
                // mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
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
    public void setVisible(java.lang.Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        int visibilityVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read visible ? View.VISIBLE : View.GONE
                    visibilityVisibleGone = (safeUnbox(visible)) ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x3L) != 0) {
                        if(safeUnbox(visible)) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.root.setVisibility(visibilityVisibleGone);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 visible, 0x2 initial bind
    public  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 50 is the id that setVisible notifies; any other id returns false, telling the caller
        // the variable is not part of this layout.
        if (50 == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
