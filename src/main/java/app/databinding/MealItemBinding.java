/*
 * Binds a meal item by looking up five required child views by id and building a MealItemBinding.
 * If a view is not found, it throws a NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import ir.norrenix.diet.R;
import androidx.viewbinding.ViewBindings;

public final class MealItemBinding {
  /**
   * Stores none of its arguments, so a built instance holds no view references.
   */
  public MealItemBinding(View rootView, View arrow, View emoji, View foods, View mealTXT, CardView parent, int flag) {
  }

  public static MealItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and control leaves the labelled block,
    // id names the missing view. A missing arrow falls through with id still set to R.id.arrow.
    missingId: {
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow != null) {
        id = R.id.emoji;
        View emoji = ViewBindings.findChildViewById(rootView, R.id.emoji);
        if (emoji != null) {
          id = R.id.foods;
          View foods = ViewBindings.findChildViewById(rootView, R.id.foods);
          if (foods != null) {
            id = R.id.mealTXT;
            View mealTXT = ViewBindings.findChildViewById(rootView, R.id.mealTXT);
            if (mealTXT != null) {
              id = R.id.parent;
              CardView parent = (CardView) ViewBindings.findChildViewById(rootView, R.id.parent);
              if (parent != null) {
                return new MealItemBinding(rootView, arrow, emoji, foods, mealTXT, parent, 0);
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
      }
    }
    // For example, with no emoji child the message ends with the resource name of R.id.emoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
