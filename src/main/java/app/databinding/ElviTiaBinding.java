/*
 * Binds a card layout whose only bound value is a title string, written into messageView; the
 * image, description, emoji, close icon, progress bar and parent views are only mapped and handed
 * to the base class. setTitle stores the string, marks bit 0x1 and asks for a rebind, and
 * executeBindings then copies the title into the view whenever bit 0x1 or the full-invalidation
 * bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.emoji.widget.EmojiTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class ElviTiaBinding extends EmojiTextBinding {

    /**
     * Maps layout view ids to slots 2 to 7 of the array filled by mapBindings; slots 0 and 1 are
     * the root card and a TextView tagged in the layout, so the size passed below (8) must stay
     * above the largest slot.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.parent, 2);
        viewIdMap.put(R.id.image, 3);
        viewIdMap.put(R.id.description, 4);
        viewIdMap.put(R.id.emoji, 5);
        viewIdMap.put(R.id.elviTiaClose, 6);
        viewIdMap.put(R.id.elviTiaProgressBar, 7);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 before any
     * binding pass runs.
     */
    public long dirtyFlags = -1L;

    public ElviTiaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // The views are mapped once and handed over, since they are needed before the super call
    private ElviTiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ProgressBar) bindings[7], (TextView) bindings[4],
                (EmojiTextView) bindings[5], (ImageView) bindings[3], (RelativeLayout) bindings[2],
                (TextView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleGetValue = title;
        // Mask 3 is bit 0x1 (setTitle) plus bit 0x2 (invalidateAll); e.g. after setTitle("Hi") the
        // flags are 0x1, 0x1 & 3 = 1, so "Hi" is written, and a null title is written the same
        // way.
        if ((dirtyFlags & 3l) != 0) {
            TextViewBindingAdapter.setText(this.messageView, titleGetValue);
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
