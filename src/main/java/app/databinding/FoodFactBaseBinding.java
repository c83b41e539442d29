package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Base binding of item_recipe_basket_food: a radio row with a title and a subtitle, bound from
 * checked, title and description. The editUnit image and the foodFactUnit layout are accepted but
 * not kept. It is the RadioOptionBinding the recipe's ingredient rows (IngredientAdapter) cast it to.
 */
public abstract class FoodFactBaseBinding extends RadioOptionBinding {

    @Nullable
    public Boolean checked;
    @Nullable
    public String title;
    @Nullable
    public String description;

    public FoodFactBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView editUnit, LinearLayout foodFactUnit, RelativeLayout radioContainer,
            RadioButton radioButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount, editUnit, foodFactUnit, radioContainer, radioButton, titleText,
                subtitleText);
    }

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setDescription(@Nullable String description);
}
