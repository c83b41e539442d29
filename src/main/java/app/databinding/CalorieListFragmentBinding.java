/*
 * Declares an abstract data binding base for a calorie list screen. It passes the binding
 * component, root view and local field count to ViewDataBinding, exposes the view model as a
 * public field, and leaves the view model setter to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragmentViewModel;

public abstract class CalorieListFragmentBinding extends ViewDataBinding {

    public CalorieListFragmentViewModel viewModel;

    public CalorieListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, TextView noResultYetMessage, RecyclerView recycler, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CalorieListFragmentViewModel viewModel);
}
