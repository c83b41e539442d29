/*
 * Abstract binding for a support ticket row. It exposes three text views and a container layout,
 * and declares abstract setters for a ticket item and a title next to public fields of the same
 * types.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem;

public abstract class SupportTicketBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final ConstraintLayout container;

    public SuppotTicketsItem ticket;

    public String title;

    public SupportTicketBinding(Object obj, View view, int i, TextView textView, TextView textView2, ConstraintLayout constraintLayout, TextView textView3, ConstraintLayout constraintLayout2) {
        // i is the local field count passed to ViewDataBinding.
        super(obj, view, i);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.container = constraintLayout2;
    }

    public abstract void setTicket(SuppotTicketsItem suppotTicketsItem);

    public abstract void setTitle(String str);
}
