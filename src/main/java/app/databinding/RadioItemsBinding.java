/*
 * Abstract binding for a layout of repeated radio rows, each built from a ConstraintLayout,
 * TextViews, an AppCompatRadioButton and an EmojiTextView, plus a header with an image and a
 * linear layout. The class exposes no view fields, variables or setters of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

public abstract class RadioItemsBinding extends ViewDataBinding {

    /**
     * Every view argument stays local to this constructor; only the binding component, the root
     * and the local field count reach ViewDataBinding.
     */
    public RadioItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout absentConstraintLayout, TextView absentTextView, AppCompatRadioButton absentRadioButton, EmojiTextView absentEmojiTextView, ConstraintLayout absentConstraintLayout2, TextView absentTextView2, TextView absentTextView3, AppCompatRadioButton absentRadioButton2, EmojiTextView absentEmojiTextView2, ConstraintLayout absentConstraintLayout3, TextView absentTextView4, AppCompatRadioButton absentRadioButton3, EmojiTextView absentEmojiTextView3, ConstraintLayout absentConstraintLayout4, RelativeLayout absentRelativeLayout, ImageView absentImageView, LinearLayout absentLinearLayout, TextView absentTextView5, AppCompatRadioButton absentRadioButton4, EmojiTextView absentEmojiTextView4, ConstraintLayout absentConstraintLayout5, TextView absentTextView6, TextView absentTextView7, AppCompatRadioButton absentRadioButton5, EmojiTextView absentEmojiTextView5, ConstraintLayout absentConstraintLayout6, View absentView, TextView absentTextView8, AppCompatRadioButton absentRadioButton6, EmojiTextView absentEmojiTextView6, ConstraintLayout absentConstraintLayout7, View absentView2) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
