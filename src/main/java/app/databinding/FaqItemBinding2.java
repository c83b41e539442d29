/*
 * Binds one FAQ row so that its text view shows the question of a FaqsItem. setFaqItem stores the
 * item, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 for a full
 * refresh. executeBindings copies and clears the mask under the lock and rewrites the text when
 * either bit is present. setVariable routes variable id 104 to setFaqItem, which is how generic
 * callers bind the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.R;
import ir.norrenix.diet.faq.data.remote.models.FaqsItem;

public class FaqItemBinding2 extends FaqItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Only views found by id need entries here; slot 0 is the root and slot 1 is the only
        // TextView passed to the superclass, and neither is in this table.
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.relName, 3);
        sViewsWithIds.put(R.id.arrowName, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public FaqItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FaqItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.answerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setFaqItem(@Nullable FaqsItem FaqItem) {
        this.mFaqItem = FaqItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a local copy and zeroing the field inside the lock means a setFaqItem
            // arriving during this pass sets a fresh bit and triggers another rebind instead of
            // being lost.
            mDirtyFlags = 0;
        }
        FaqsItem faqItem = this.mFaqItem;
        java.lang.String faqItemQuestion = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the question null, so the text view is set to null and shows
                // no text.
                if (faqItem != null) {
                    faqItemQuestion = faqItem.getQuestion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.answerText, faqItemQuestion);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (104 == variableId) {
            setFaqItem((FaqsItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
