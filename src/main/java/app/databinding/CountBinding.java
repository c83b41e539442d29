/*
 * Declares the base binding for a count layout. It keeps nameTextView as titleView and the root
 * ConstraintLayout as contentLayout, holds the count in mCount, and leaves setCount to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // variables
    public java.lang.Integer mCount;

    public CountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView caloriesTextView, androidx.cardview.widget.CardView imageView, android.widget.TextView nameTextView, androidx.constraintlayout.widget.ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = nameTextView;
        this.contentLayout = root;
    }

    public abstract void setCount(java.lang.Integer count);
}
