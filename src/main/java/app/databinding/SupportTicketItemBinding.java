/*
 * Binds a support ticket row. setTitle (bit 0x1) and setTicket (bit 0x2) store their values and
 * request a rebind; executeBindings writes the title to thirdText and the text of the ticket's
 * first message to secondText. Each view is updated only when its own input or the full-rebind bit
 * 0x4 is dirty. Nothing is observed, so changes inside a ticket object that is already set reach
 * the views only after setTicket or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.faq.data.remote.models.MessagesItem;
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem;

import java.util.List;

public class SupportTicketItemBinding extends SupportTicketBinding {

    /**
     * Slots 3 and 4 come from these ids; slots 0 to 2 are not listed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.StatusWithOutHint, 3);
        sViewsWithIds.put(R.id.ProblemStatus, 4);
    }

    public SupportTicketItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SupportTicketItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[1],
                (ConstraintLayout) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.String title = this.title;
        final SuppotTicketsItem ticket = this.ticket;
        // text of the ticket's first message
        java.lang.String messageText = null;
        // A null ticket, a null list or an empty list leaves messageText null. For example,
        // messages [a, b] show a's text, and later messages are never read.
        if ((dirtyFlags & 0x6L) != 0) {
            final List<MessagesItem> messages = (ticket != null) ? ticket.getMessages() : null;
            final MessagesItem firstMessage = (messages != null && !messages.isEmpty()) ? messages.get(0) : null;
            if (firstMessage != null) {
                messageText = firstMessage.getText();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, messageText);
        }
        // 0x5 means the title or a full rebind is dirty, so setting only the ticket does not
        // rewrite the title.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No local fields are registered, so every change notification returns false.
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setTicket(SuppotTicketsItem Ticket) {
        this.ticket = Ticket;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17 is the title and 82 the ticket; any other id returns false.
        if (17 == variableId) {
            setTitle((String) variable);
        } else if (82 == variableId) {
            setTicket((SuppotTicketsItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
