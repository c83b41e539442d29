/*
 * Abstract binding base for a layout bound to a KitchenShoppingViewModel. It keeps the header,
 * list, shopping, empty and add cards, the title text, a divider, a tab layout and a ViewPager2 as
 * public final fields, so callers can reach them directly. The constructor forwards the component,
 * root view and local field count to ViewDataBinding. Implementing setViewModel is left to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel;

public abstract class KitchenShoppingBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Null until a view model is assigned.
     */
    public KitchenShoppingViewModel mViewModel;
    public final CardView headerCard;
    public final TextView titleText;
    public final CardView listCard;
    public final View divider;
    public final MaterialCardView shoppingCard;
    public final CardView emptyCard;
    public final CardView addCard;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order is the contract a subclass must follow when handing over the views from
     * its mapBindings array.
     */
    public KitchenShoppingBindingBase(Object bindingComponent, View rootView, int localFieldCount,
            CardView headerCard,
            TextView titleText,
            CardView listCard, RelativeLayout headerContainer,
            View divider,
            MaterialCardView shoppingCard,
            CardView emptyCard, CardView addCard,
            TabLayout tabLayout,
            Toolbar toolbar, ConstraintLayout topSheet,
            ViewPager2 viewPager) {
        // localFieldCount sets how many observer slots ViewDataBinding reserves for the subclass.
        super(bindingComponent, rootView, localFieldCount);
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.listCard = listCard;
        this.divider = divider;
        this.shoppingCard = shoppingCard;
        this.emptyCard = emptyCard;
        this.addCard = addCard;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(KitchenShoppingViewModel viewModel);
}
