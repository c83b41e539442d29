/*
 * Abstract binding base for a card layout: the constructor passes the binding component, root view
 * and observed-field count to ViewDataBinding and stores only the card view, while the other view
 * arguments are accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBaseBinding extends ViewDataBinding {
    // views
    @Nullable
    public final MaterialCardView card;

    public CardBaseBinding(@Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount, LinearLayout expansion, MaterialCardView card, View spacer, AppCompatImageView arrow, View expansionSpacer, View rootSpacer) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }

}
