/*
 * Abstract binding for a card with a title and a description. It holds a nullable string variable
 * for each, plus the card and the two text views that subclasses write to. Subclasses implement
 * the two setters and the binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding2 extends ViewDataBinding {

    // variables
    @Nullable
    public String descriptionValue;
    @Nullable
    public String titleValue;
    // views
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    public MaterialCardBinding2(Object bindingComponent, @NonNull View root, int localFieldCount
        , MaterialCardView card, TextView text, MaterialCardView card3, TextView description, TextView title) {
        super(bindingComponent, root, localFieldCount);
        // The card field is taken from the card3 argument; the first card argument and the text
        // argument are not stored.
        this.card = card3;
        this.description = description;
        this.title = title;
    }

    public abstract void setDescription(@Nullable String description);

    public abstract void setTitle(@Nullable String title);
}
