/*
 * Gives a subclass the views of a form for naming and saving a list of foods, plus the view model
 * that setViewModel binds. The views are a name input, a RecyclerView inside a NestedScrollView,
 * save and cancel progress buttons, a close icon and two side containers. The constructor forwards
 * its first three arguments to ViewDataBinding and keeps ten of the fifteen views passed after
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class CreateZenveZoBinding extends ViewDataBinding{
    /**
     * It is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant and other classes read the field at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    public CreateZenveZoViewModel mViewModel;
    public final ConstraintBinding appBar;
    public final ImageView closeIcon;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final CircularProgressButton saveButton;
    public final EditText nameInput;
    public final NestedScrollView scrollView;
    public final RecyclerView foodList;
    public final CircularProgressButton cancelButton;
    public final View divider;

    static {
        DEFAULT_VALUE = 0;
    }

    public CreateZenveZoBinding(Object obj, View view, int i, ConstraintBinding binding,AppBarLayout appBarLayout,
                                     ImageView imageView,
                                     TextView button,
                                     LinearLayout linearLayout,
                                     LinearLayout linearLayout2,
                                     LinearLayout linearLayout3,
                                     CircularProgressButton saveButton,
                                     EditText nameInput,
                                     NestedScrollView scrollView,
                                     RecyclerView foodList,
                                     CircularProgressButton cancelButton,
                                     Toolbar toolbar,
                                     View view2,
                                     View line) {
        super(obj, view, i);
        // appBar holds the ConstraintBinding argument; the AppBarLayout passed beside it is not
        // kept.
        this.appBar = binding;
        this.closeIcon = imageView;
        // The first LinearLayout argument is dropped; the second and third become the left and
        // right containers.
        this.leftContainer = linearLayout2;
        this.rightContainer = linearLayout3;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.scrollView = scrollView;
        this.foodList = foodList;
        this.cancelButton = cancelButton;
        // divider takes view2, the second-to-last argument, and the final line argument is
        // ignored.
        this.divider =view2;

    }

    public abstract void setViewModel( CreateZenveZoViewModel createZenveZoViewModel);
}
