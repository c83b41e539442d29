/*
 * Checks that a meal card layout contains all five required child views and wraps it in a
 * MealCardBinding. If a view is missing, it fails at once with the name of the first one not
 * found.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.R;
import androidx.viewbinding.ViewBindings;

public final class MealCardBinding {
    public MealCardBinding(View rootView, View arrow, View foods, MaterialCardView materialCardView, View mealTXT, CardView parent) {
    }

    public static MealCardBinding bind(View rootView) {
        // id is updated before each lookup, so it names the view being searched for at the moment
        // a lookup returns null.
        int id = R.id.arrow;
        View arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
        if (arrow != null) {
            id = R.id.foods;
            View foods = ViewBindings.findChildViewById(rootView, R.id.foods);
            if (foods != null) {
                id = R.id.materialCardView;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.materialCardView);
                if (materialCardView != null) {
                    id = R.id.mealTXT;
                    View mealTXT = ViewBindings.findChildViewById(rootView, R.id.mealTXT);
                    if (mealTXT != null) {
                        id = R.id.parent;
                        CardView parent = (CardView) ViewBindings.findChildViewById(rootView, R.id.parent);
                        if (parent != null) {
                            // Reached only when all five views are found. The lookups run in the
                            // order arrow, foods, materialCardView, mealTXT, parent and stop at
                            // the first null.
                            return new MealCardBinding(rootView, arrow, foods, materialCardView, mealTXT, parent);
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        String resourceName = rootView.getResources().getResourceName(id);
        // Example: if foods is missing, id is still R.id.foods and the exception message ends with
        // that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
