/*
 * Binds a choice row to four variables. checked drives the radio button. title fills the title
 * text and decides whether the edit image shows. subtitle fills the subtitle view, which is hidden
 * when the subtitle is null or empty. Each setter marks a bit in mDirtyFlags and requests a
 * rebind. executeBindings snapshots the bits and refreshes only the views whose inputs changed,
 * while bit 0x10 forces all of them. The constructor receives its views from mapBindings, which
 * finds the tagged views plus the two ids listed in viewIndexes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.R;

public class ExpireDateUnitBinding extends ChoiceItemBinding {

    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): label
        flag 2 (0x4L): title
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Overwritten with 0x10 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 3 of the mapped views, held by this class rather than by ChoiceItemBinding.
     */
    public final ImageView editImage;

    static {
        // These two views carry no binding tag, so mapBindings places them by id in slots 5 and 6.
        viewIndexes.put(R.id.expireDateAndUnit, 5);
        viewIndexes.put(R.id.editUnit, 6);
    }

    public ExpireDateUnitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    // Hands the views found by mapBindings to the base binding and clears their tags.
    private ExpireDateUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields leaves onFieldChange nothing to observe. The slots are 0 root layout,
        // 1 radio button, 2 title, 3 edit image, 4 subtitle, and 5 and 6 the id-mapped views.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[2],
                (RadioButton) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        this.titleView.setTag(null);
        this.radioButton.setTag(null);
        this.rootLayout.setTag(null);
        this.editImage = (ImageView) bindings[3];
        this.editImage.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings tests, so a full invalidate refreshes
                // the radio button, title, edit image and subtitle together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        // Marks bit 0x2, but no mask in executeBindings contains it, so the rebind requested here
        // writes no view.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and cleared under the lock so that a setter racing with this pass lands in the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean Checked = this.mChecked;
        String Label = this.mLabel;
        String Title = this.mTitle;
        String Subtitle = this.mSubtitle;
        // Mask 0x11 is checked or invalidate-all; a null Checked unboxes to false and unchecks the
        // radio button.
        boolean isChecked = (dirtyFlags & 0x11L) != 0L ? ViewDataBinding.safeUnbox(Checked) : false;
        boolean titleMissing = true;
        long titleFlags = dirtyFlags & 0x14L;
        boolean titleIsNull;
        // Bits 0x800 (title non-null) and 0x1000 (title null) exist only in this local copy, and
        // they let the empty check below run only for a non-null title.
        if (titleFlags != 0L) {
            titleIsNull = Title == null;
            if (titleFlags != 0L) {
                if (titleIsNull) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
        } else {
            titleIsNull = false;
        }
        long subtitleFlags = dirtyFlags & 0x18L;
        boolean subtitleIsNull;
        if (subtitleFlags != 0L) {
            // The subtitle follows the same scheme, with 0x80 for non-null and 0x100 for null.
            subtitleIsNull = Subtitle == null;
            if (subtitleFlags != 0L) {
                if (subtitleIsNull) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            subtitleIsNull = false;
        }
        boolean subtitleMissing;
        if ((dirtyFlags & 0x80L) != 0L && Subtitle != null) {
            // equalsIgnoreCase("") is true only for the empty string, so a subtitle made of spaces
            // still counts as present.
            subtitleMissing = Subtitle.equalsIgnoreCase("");
        } else {
            subtitleMissing = false;
        }
        boolean titleIsEmpty = (dirtyFlags & 0x800L) != 0L && Title != null ? Title.equalsIgnoreCase("") : false;
        // Starts hidden; it becomes visible only when the title is non-null and non-empty, and it
        // is not written at all when no title bit is dirty.
        int editImageVisibility = View.GONE;
        long subtitleVisibilityFlags = dirtyFlags & 0x18L;
        int subtitleVisibility;
        if (subtitleVisibilityFlags != 0L) {
            // A null or empty subtitle hides the view: subtitle "" gives subtitleMissing true and
            // GONE, while "abc" gives VISIBLE.
            if (subtitleIsNull) {
                subtitleMissing = true;
            }
            if (subtitleVisibilityFlags != 0L) {
                dirtyFlags |= subtitleMissing ? 1024L : 512L;
            }
            if (subtitleMissing) {
                subtitleVisibility = View.GONE;
            } else {
                subtitleVisibility = View.VISIBLE;
            }
        } else {
            subtitleVisibility = View.VISIBLE;
        }
        long titleVisibilityFlags = dirtyFlags & 0x14L;
        if (titleVisibilityFlags != 0L) {
            // titleMissing starts true, so a null title keeps it true and a non-null title takes
            // the empty check: title "" or null hides the edit image, and "Rice" shows it.
            if (!titleIsNull) {
                titleMissing = titleIsEmpty;
            }
            if (titleVisibilityFlags != 0L) {
                dirtyFlags |= titleMissing ? 64L : 32L;
            }
            if (!titleMissing) {
                editImageVisibility = View.VISIBLE;
            }
        } else {
            editImageVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            // titleView shows the title (the food's name or quick-add text); the label is not shown.
            TextViewBindingAdapter.setText(this.titleView, Title);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, isChecked);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            this.editImage.setVisibility(editImageVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
            // The subtitle text is set even while the view is hidden, so the text is current if
            // the view becomes visible again.
            TextViewBindingAdapter.setText(this.subtitleView, Subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 49, 69, 21 and 110 match the property ids each setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (49 == variableId) {
            setChecked((Boolean) variable);
        } else if (69 == variableId) {
            setLabel((String) variable);
        } else if (21 == variableId) {
            setTitle((String) variable);
        } else if (110 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
