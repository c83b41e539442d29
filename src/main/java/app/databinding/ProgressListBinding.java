/*
 * Abstract binding for a titled list with an action button and an empty-state text; subclasses
 * implement setTitle and setProgress, which back mTitle and mProgress.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.utils.ProgressView;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class ProgressListBinding extends ViewDataBinding {

    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final CircularProgressButton actionButton;
    public String mTitle;
    public final TextView emptyText;
    /**
     * A boxed Integer, so it can hold null; it starts null.
     */
    public Integer mProgress;

    /**
     * The first TextView argument becomes titleView and the second becomes emptyText.
     */
    public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView absentTextView, ProgressView absentProgressView, RecyclerView absentRecyclerView, CircularProgressButton absentCircularProgressButton, TextView absentTextView3, View absentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = absentTextView;
        this.recyclerView = absentRecyclerView;
        this.actionButton = absentCircularProgressButton;
        this.emptyText = absentTextView3;
    }

    public abstract void setTitle(String title);

    public abstract void setProgress(Integer progress);
}
