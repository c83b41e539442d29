/*
 * Declares the abstract binding for a meal-list layout. Its constructor passes only the component,
 * root and field count on to ViewDataBinding, keeping none of the views, and a subclass implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListViewModel;

public abstract class MealListBinding extends ViewDataBinding {


    public MealListViewModel viewModel;

    public MealListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, TextView subtitleText, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(MealListViewModel viewModel);
}
