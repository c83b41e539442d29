/*
 * Abstract base for a list binding that exposes a RecyclerView, a title text view and a bindable
 * RecentlyPackageViewModel, with setViewModel left to the implementing subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.plan.view.changePackage.recently.RecentlyPackageViewModel;

public abstract class RecentlyPackageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Null until a model is assigned, as Java defaults object fields to null.
     */
    @Bindable
    public RecentlyPackageViewModel viewModel;

    public RecentlyPackageBinding(Object obj, View view, int i, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.titleText = appCompatTextView;
    }

    public abstract void setViewModel(@Nullable RecentlyPackageViewModel recentlyPackageViewModel);
}
