/*
 * Fills a card's title and unit labels from four variables inherited from ValueCardBinding. Each
 * setter stores its argument in one of mValue, mFat, mProtein or mLabel, sets a dirty bit and
 * requests a rebind. executeBindings then picks one of two string resources for the title, based
 * on whether mFat is positive, and writes mLabel to unitView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DaysLeftBinding extends ValueCardBinding  {

    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.norrenix.diet.R.id.imageCard, 3);
        sViewsWithIds.put(ir.norrenix.diet.R.id.arrowCard, 4);
    }

    
    public DaysLeftBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the CardView root, slots 1 and 2 are TextViews, and slots 3 and 4 are the
     * MaterialCardViews found by id; the cast order must match ValueCardBinding's constructor.
     */
    private DaysLeftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
          ,(MaterialCardView) bindings[4], (TextView) bindings[2], (MaterialCardView) bindings[3], (CardView) bindings[0], (TextView) bindings[1]);
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        this.unitView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer calories = mValue;
        java.lang.String label = mLabel;
        java.lang.Integer fat = mFat;
        java.lang.Integer protein = mProtein;
        boolean fatPositive = false;
        java.lang.String daysToEndText = null;
        java.lang.String dayToStartText = null;
        java.lang.String titleText = null;

        if ((dirtyFlags & 0x1dL) != 0) {
            // read fat > 0
            fatPositive = safeUnbox(fat) > 0;
            // 0x40: day-to-start text is needed, 0x20: days-to-end text is needed
            if ((dirtyFlags & 0x1dL) != 0) {
                if(fatPositive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Example: mValue 30 and mProtein 10 give 30 - (10 - 1) = 21, formatted into the
            // daysToEnd string. Nulls count as 0, so mValue 30 with no mProtein gives 31.
            int daysLeft = safeUnbox(calories) - (safeUnbox(protein) - 1);
            daysToEndText = this.titleView.getResources().getString(R.string.daysToEnd, Integer.valueOf(daysLeft));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Here the boxed mFat itself is the format argument, so a value of 3 fills the
            // dayToStart string with 3.
            dayToStartText = this.titleView.getResources().getString(R.string.dayToStart, fat);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Only one of the two strings is built per pass, chosen by the same fatPositive test
            // that set 0x20 or 0x40.
            titleText = fatPositive ? dayToStartText : daysToEndText;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // The 0x12 mask means the label is rewritten only on a label change or the initial bind,
        // independent of the numeric values.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.unitView, label);
        }
    }

    /**
     * Stores into mFat and marks 0x4, so calling it can change which title string executeBindings
     * chooses.
     */
    @Override
    public void setProtein(java.lang.Integer Protein) {
        this.mFat = Protein;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    @Override
    public void setFat(java.lang.Integer Fat) {
        this.mValue = Fat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    @Override
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public void setValue(java.lang.Integer Calories) {
        this.mProtein = Calories;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 mCalories, 0x2 mLabel, 0x4 mFat, 0x8 mProtein, 0x10 initial bind
    public  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each variable id routes to the setter that notifies that same id; unknown ids return
        // false.
        if (16 == variableId) {
            setProtein((java.lang.Integer) variable);
        } else if (20 == variableId) {
            setFat((java.lang.Integer) variable);
        } else if (24 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (15 == variableId) {
            setValue((java.lang.Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
