/*
 * Abstract binding base for a layout bound to ViewModelAddRecipeFoodToShoppingList. It keeps the
 * close button, recycler view and card view as public final fields and forwards the component,
 * root view and field count to ViewDataBinding. Implementing setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.recipe.view.nux.recipeDetail.bottomSheet.shoppingList.ViewModelAddRecipeFoodToShoppingList;

public abstract class ShoppingListAddFoodBindingBase extends ViewDataBinding {
    /**
     * Null until a view model is assigned.
     */
    public ViewModelAddRecipeFoodToShoppingList mViewModel;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final CardView cardView;

    /**
     * A subclass must pass its mapped views in this parameter order.
     */
    public ShoppingListAddFoodBindingBase(Object bindingComponent, View rootView, int localFieldCount,
            TextView categoryName,
            ImageView closeButton,
            ImageView enterpriseIcon,
            RelativeLayout header, RecyclerView recyclerView,
            CardView cardView,
            TextView title,
            View topItemDivider) {
        super(bindingComponent, rootView, localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
    }

    public abstract void setViewModel(ViewModelAddRecipeFoodToShoppingList viewModel);
}
