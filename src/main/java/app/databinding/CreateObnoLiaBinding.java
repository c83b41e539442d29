/*
 * Declares the abstract binding for a creation screen with a name field, two recycler lists, save
 * and next progress buttons, an image and a divider. A single view-model variable is supplied
 * through setViewModel, which a concrete subclass implements. The constructor receives every view
 * in the layout but keeps only those exposed as fields, so the app bar, header, empty state, name
 * layout, scroll view and toolbar arguments are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class CreateObnoLiaBinding extends ViewDataBinding {

    /**
     * ZERO is assigned in the static initializer rather than at its declaration, so Java does not
     * treat it as a compile-time constant.
     */
    public static final int ZERO;

    @NonNull
    public final LayoutHolder appBarContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CircularProgressButton saveButton;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView foodList;

    @NonNull
    public final CircularProgressButton nextButton;

    @NonNull
    public final View divider;

    /**
     * The subclass's binding pass reads this field. It may be null, since setViewModel accepts
     * null.
     */
    public CreateObnoLiaViewModel mViewModel;

    static {
        ZERO = 0;
    }

    /**
     * Arguments are matched by position. divider is filled from the topView argument, and
     * appBarContainer from layoutHolder.
     */
    public CreateObnoLiaBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutHolder layoutHolder, AppBarLayout appBar, ImageView image, TextView header, LinearLayout emptyState, LinearLayout nameLayout, LinearLayout container, CircularProgressButton save, EditText name, NestedScrollView scroll, RecyclerView list, RecyclerView foodList, CircularProgressButton next, Toolbar toolbar, View topView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarContainer = layoutHolder;
        this.imageView = image;
        this.container = container;
        this.saveButton = save;
        this.nameInput = name;
        this.list = list;
        this.foodList = foodList;
        this.nextButton = next;
        this.divider = topView;
    }

    public abstract void setViewModel(@Nullable CreateObnoLiaViewModel viewModel);
}
