package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for recipe details. Calories, time and servings are taken as strings, not numbers.
 * Subclasses implement the setters. DiscountCardBindingImpl (item_shop_discount) extends it.
 */
public abstract class RecipeCardBaseBinding extends ViewDataBinding {

    public String servings;

    public String name;

    public String calories;

    public String time;

    public String description;

    public String thumbnailUrl;

    /**
     * Boxed, so the value may be null as well as true or false.
     */
    public Boolean bookmarked;

    public final TextView nameText;

    public final TextView caloriesText;

    public final ImageView thumbnailImage;

    public final TextView servingsText;

    public final MaterialCardView card;

    public final TextView timeText;

    public final TextView descriptionText;

    /**
     * container is not stored. The other seven views are kept in fields.
     */
    public RecipeCardBaseBinding(Object component, View view, int index, LinearLayout container,
            TextView nameText, TextView caloriesText, ImageView thumbnailImage, TextView servingsText,
            MaterialCardView card, TextView timeText, TextView descriptionText) {
        super(component, view, index);
        this.nameText = nameText;
        this.caloriesText = caloriesText;
        this.thumbnailImage = thumbnailImage;
        this.servingsText = servingsText;
        this.card = card;
        this.timeText = timeText;
        this.descriptionText = descriptionText;
    }

    public abstract void setServings(String servings);

    public abstract void setName(String name);

    public abstract void setCalories(String calories);

    public abstract void setBookmarked(Boolean bookmarked);

    public abstract void setTime(String time);

    public abstract void setDescription(String description);

    public abstract void setThumbnailUrl(String thumbnailUrl);
}
