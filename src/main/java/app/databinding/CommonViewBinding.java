/*
 * Holds the views of several different layouts in up to six untyped slots, with one constructor
 * per layout shape. Each constructor hands the binding arguments to ViewDataBinding and then files
 * its views into the slots in its own order. Readers must cast a slot back to the view type that
 * the chosen constructor stored there, and fifthView and sixthView stay null unless that
 * constructor fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class CommonViewBinding extends ViewDataBinding {
    /**
     * The first four slots are final, so every constructor must assign each of them exactly once,
     * and the same slot can hold a different view type depending on which constructor ran.
     */
    public final Object secondView;
    public final Object firstView;
    public final Object thirdView;
    public final Object fourthView;
    /**
     * Not final: the first and third constructors leave it null.
     */
    public Object fifthView;
    /**
     * Set only by the last constructor and null after every other one.
     */
    public Object sixthView;

    public CommonViewBinding(Object obj, View view2, int i, TextView textView, MaterialCardView materialCardView, TextView textView2, TextView textView3) {
        super(obj, view2, i);
        this.firstView = textView;
        this.secondView = materialCardView;
        this.thirdView = textView2;
        this.fourthView = textView3;
    }

    /**
     * Here the first image view goes to fourthView rather than firstView, so slot order does not
     * follow parameter order.
     */
    public CommonViewBinding(Object obj, View view2, int i, ImageView imageView, TextView textView, ImageView imageView2, CardView cardView, TextView textView2) {
        super(obj, view2, i);
        this.fourthView = imageView;
        this.firstView = textView;
        this.secondView = imageView2;
        this.fifthView = cardView;
        this.thirdView = textView2;
    }

    public CommonViewBinding(Object obj, View view2, int i, EditText editText, TextView textView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2) {
        super(obj, view2, i);
        this.secondView = editText;
        this.firstView = textView;
        this.thirdView = relativeLayout;
        this.fourthView = relativeLayout2;
    }

    public CommonViewBinding(Object obj, View view2, int i, TextView textView, EditText editText, ConstraintLayout constraintLayout, TextView textView2, TextView textView3) {
        super(obj, view2, i);
        this.firstView = textView;
        this.secondView = editText;
        this.fifthView = constraintLayout;
        this.thirdView = textView2;
        this.fourthView = textView3;
    }

    public CommonViewBinding(Object obj, View view2, int i, AppCompatImageView appCompatImageView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout, CircularProgressButton circularProgressButton) {
        super(obj, view2, i);
        this.firstView = appCompatImageView;
        this.thirdView = textInputEditText;
        this.fourthView = textInputLayout;
        this.secondView = linearLayout;
        this.fifthView = constraintLayout;
        this.sixthView = circularProgressButton;
    }
}
