/*
 * Abstract base for a radio-button row binding: it holds the row's text and flag values in public
 * fields and keeps six of the views its constructor receives, while subclasses implement one
 * setter for each value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding3 extends ViewDataBinding {
   public String label;
   public String subtitle;
   /**
    * Boxed Boolean, so null is possible besides true and false, as with selected below.
    */
   public Boolean enabled;
   public Boolean selected;
   public String hint;
   public final ImageView imageView;
   public final TextView titleView;
   public final LinearLayout linearLayout;
   public final TextView subtitleView;
   public final RadioButton radioButton;
   public final ConstraintLayout constraintLayout;

   public RadioItemBinding3(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView, ImageView secondImage, TextView secondText, LinearLayout linearLayout, TextView subtitleView, RadioButton radioButton, ConstraintLayout constraintLayout) {
      // The second image and second text arguments are not stored, and localFieldCount passes
      // straight to the parent.
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.titleView = titleView;
      this.linearLayout = linearLayout;
      this.subtitleView = subtitleView;
      this.radioButton = radioButton;
      this.constraintLayout = constraintLayout;
   }

   public abstract void setEnabled(Boolean enabled);

   public abstract void setHint(String hint);

   public abstract void setLabel(String label);

   public abstract void setSelected(Boolean selected);

   public abstract void setSubtitle(String subtitle);
}
