/*
 * Declares the view references for a filter screen with two radio options and stores four of the
 * constructor's views for subclasses and callers: the icon, both radio buttons and the title text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class RadioFilterBinding extends ViewDataBinding {

    public final ImageView icon;

    public final RadioButton optionOne;

    public final RadioButton optionTwo;

    public final TextView titleText;

    /**
     * The options are stored in parameter order: optionOne, then optionTwo.
     */
    public RadioFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, ImageView icon, ConstraintLayout label, ConstraintLayout linear, RadioButton optionOne, RadioButton optionTwo, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView subtitleText2, Toolbar toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.titleText = titleText;
    }

}
