/*
 * Abstract binding base for a screen holding a list of meals. It keeps only the root layout and
 * the list in fields, and a subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.foodAndLog.food.view.selectMeal.SelectMealViewModel;

public abstract class SelectMealBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final RecyclerView mealList;

    public SelectMealViewModel mViewModel;

    /**
     * Of the eight views received, only rootLayout and mealList are stored; mealText,
     * addMealButton, backButton, textView3, header and divider are dropped.
     */
    public SelectMealBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView mealText, RelativeLayout addMealButton, ImageView backButton, RecyclerView mealList, TextView textView3, View header, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.mealList = mealList;
    }

    public abstract void setViewModel(SelectMealViewModel viewModel);
}
