/*
 * Abstract base for the referral screen binding: of the many views its constructor receives it
 * keeps only one text view, and subclasses implement setViewModel to take the screen's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.referrer.view.fragment.ReferrerFragmentViewModel;

public abstract class ReferrerFragmentBinding2 extends ViewDataBinding {
   public final TextView textView;
   public ReferrerFragmentViewModel viewModel;

   public ReferrerFragmentBinding2(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, TextView textView, ConstraintLayout firstLayout, ImageView secondImage, ConstraintLayout secondLayout, ImageView thirdImage, TextView secondText, TextView thirdText, TextView fourthText, LinearLayout linearLayout, RecyclerView recyclerView, Button button) {
      // The parent receives only the binding component, root and local field count; the other view
      // arguments are not stored.
      super(bindingComponent, root, localFieldCount);
      this.textView = textView;
   }

   public abstract void setViewModel(ReferrerFragmentViewModel viewModel);
}
