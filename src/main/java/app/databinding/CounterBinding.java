/*
 * Binds a dashboard counter item: two click listeners, two icon numbers and a timestamp feed a
 * left icon, a right icon and a title text. Each setter stores its value, sets one bit in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views those bits touch. invalidateAll sets bit 0x20, which every mask in
 * executeBindings includes, so the pass after construction pushes every value at once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.EditTextBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;

public class CounterBinding extends DashboardItemBinding {

    /**
     * Bit map: 0x1 firstClickListener, 0x2 secondClickListener, 0x4 firstIcon, 0x8 timestamp, 0x10
     * secondIcon, 0x20 full invalidate. It starts at -1, all bits set, until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    public long dirtyFlags = -1;

    /**
     * These carry the same values as View.VISIBLE and View.INVISIBLE, so they go straight into
     * setVisibility.
     */
    private static final int VISIBLE = 0;
    private static final int INVISIBLE = 4;

    public CounterBinding(DataBindingComponent bindingComponent, View root) {
        // The layout yields four binding slots. There is no include or id map, so only the tagged
        // views 0 to 3 are collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );

        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        // The binding is stored on the root under R.id.dataBinding so it can be found again from
        // the view. invalidateAll must come last, once every view field has been assigned.
        root.setTag(R.id.dataBinding, this);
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
            // 0x20 alone marks everything stale, because each view's mask in executeBindings
            // contains it.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFirstClickListener(android.view.View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 74 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public void setSecondClickListener(android.view.View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public void setFirstIcon(Integer firstIcon) {
        this.firstIcon = firstIcon;
        synchronized (this) {
            // firstIcon only enters the 0x34 mask, so changing it recomputes the left icon's
            // visibility but never the right icon's.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setTimestamp(Long Timestamp) {
        this.timestamp = Timestamp;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setSecondIcon(Integer SecondIcon) {
        this.secondIcon = SecondIcon;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        Integer firstIcon = this.firstIcon;
        Long timestamp = this.timestamp;
        Integer secondIcon = this.secondIcon;

        int leftIconVisibility = 0;
        int rightIconVisibility = 0;

        // safeUnbox turns a null icon into 0. For example, firstIcon 3 and secondIcon 2 give 2 <
        // 3, so the left icon is VISIBLE. Equal icons, 2 and 2, leave it INVISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {

            // read firstIcon.intValue()
            int firstIconInt = ViewDataBinding.safeUnbox(firstIcon);
            // read secondIcon.intValue()
            int secondIconInt = ViewDataBinding.safeUnbox(secondIcon);

            // read secondIcon.intValue() < firstIcon.intValue()
            boolean secondIconLessThanFirstIcon = secondIconInt < firstIconInt;
            if((dirtyFlags & 0x34L) != 0) {
                if(secondIconLessThanFirstIcon) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read secondIcon.intValue() < firstIcon.intValue() ? VISIBLE : INVISIBLE
            leftIconVisibility = ((secondIconLessThanFirstIcon) ? (VISIBLE) : (INVISIBLE));

            // The right icon depends only on secondIcon. When only 0x4 is set, rightIconVisibility
            // keeps its default of 0, but the 0x30 guard below stops that value from being
            // applied. With secondIcon 2 the icon is VISIBLE, and with 1 or null it is INVISIBLE.
            if ((dirtyFlags & 0x30L) != 0) {
                // read secondIcon.intValue() > 1
                boolean secondIconGreaterThanOne = (secondIconInt) > (1);
                if((dirtyFlags & 0x30L) != 0) {
                    if(secondIconGreaterThanOne) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read secondIcon.intValue() > 1 ? VISIBLE : INVISIBLE
                rightIconVisibility = ((secondIconGreaterThanOne) ? (VISIBLE) : (INVISIBLE));
            }
        }
        // A listener is reapplied only when its own bit or the invalidate bit is set. A null
        // listener is passed through as is.
        if ((dirtyFlags & 0x21L) != 0) {
            this.leftIcon.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.rightIcon.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The timestamp is passed as held, so it may be null.
            EditTextBindingAdapter.setRelativeDateText(this.titleText, timestamp);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are matched to setters. An unknown id returns false and leaves the state untouched,
        // while a value of the wrong type fails on its cast.
        if (74 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        } else if (75 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        } else if (19 == variableId) {
            setFirstIcon((Integer) variable);
        } else if (14 == variableId) {
            setTimestamp((Long) variable);
        } else if (15 == variableId) {
            setSecondIcon((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
