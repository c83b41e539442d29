package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

/**
 * Gives several differently shaped layouts one shared set of field names on top of
 * ViewDataBinding. Each constructor takes a different mix of view types and forwards the binding
 * component, root and observer slot count to the base class. It then stores the views, all upcast
 * to Object except labelView. Code reading a field must therefore cast it to the type the chosen
 * constructor received. For example, headerLayout may hold a LinearLayout, RelativeLayout,
 * TextView, Button or EditText, depending on the constructor.
 */
public abstract class MultiTextBinding extends ViewDataBinding {

    /**
     * Final, so every constructor has to assign it; its runtime type depends on which constructor
     * ran.
     */
    public final Object headerLayout;

    public final Object valueView;

    public final Object footerView;

    public final Object actionView;

    /**
     * The only view field with a concrete type; every constructor receives it as a TextView.
     */
    public final TextView labelView;

    /**
     * Not final: only the first and sixth constructors set counterView, only the sixth sets
     * iconView, and both stay null otherwise.
     */
    public Object counterView;
    public Object iconView;

    /**
     * Unlike the next five constructors, this one also fills counterView, here from a TextView.
     */
    public MultiTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, TextView labelView, TextView valueView, LinearLayout footerView, TextView actionView, TextView counterView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = (Object) headerLayout;
        this.labelView = labelView;
        this.valueView = (Object) valueView;
        this.footerView = (Object) footerView;
        this.actionView = (Object) actionView;
        this.counterView = (Object) counterView;
    }

    public MultiTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, TextView labelView, MaterialCardView valueView, TextView footerView, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = (Object) headerLayout;
        this.labelView = labelView;
        this.valueView = (Object) valueView;
        this.footerView = (Object) footerView;
        this.actionView = (Object) actionView;
    }

    public MultiTextBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout headerLayout, TextView labelView, TextView valueView, TextView footerView, ImageView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = (Object) headerLayout;
        this.labelView = labelView;
        this.valueView = (Object) valueView;
        this.footerView = (Object) footerView;
        this.actionView = (Object) actionView;
    }

    /**
     * Here all five views are TextViews and labelView comes first, so argument order alone decides
     * which field gets which view.
     */
    public MultiTextBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView, TextView headerLayout, TextView valueView, TextView footerView, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.headerLayout = (Object) headerLayout;
        this.valueView = (Object) valueView;
        this.footerView = (Object) footerView;
        this.actionView = (Object) actionView;
    }

    public MultiTextBinding(Object bindingComponent, View root, int localFieldCount, Button headerLayout, TextView labelView, RelativeLayout valueView, RecyclerView footerView, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = (Object) headerLayout;
        this.labelView = labelView;
        this.valueView = (Object) valueView;
        this.footerView = (Object) footerView;
        this.actionView = (Object) actionView;
    }

    /**
     * The only constructor that sets iconView and that takes labelView last; counterView and
     * iconView both receive AppCompatImageView here.
     */
    public MultiTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, ConstraintLayout valueView, AppCompatImageView counterView, ConstraintLayout footerView, AppCompatImageView iconView, ConstraintLayout actionView, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = (Object) headerLayout;
        this.valueView = (Object) valueView;
        this.counterView = (Object) counterView;
        this.footerView = (Object) footerView;
        this.iconView = (Object) iconView;
        this.actionView = (Object) actionView;
        this.labelView = labelView;
    }

    /**
     * Here headerLayout holds an EditText and footerView a CircularProgressButton.
     */
    public MultiTextBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView, EditText headerLayout, ImageView valueView, CircularProgressButton footerView, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.headerLayout = (Object) headerLayout;
        this.valueView = (Object) valueView;
        this.footerView = (Object) footerView;
        this.actionView = (Object) actionView;
    }

}
