/*
 * Abstract binding base that passes the layout views to ViewDataBinding's constructor and keeps
 * only the material card as a field, leaving the binding logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {

    public final MaterialCardView card;

    /**
     * Of all the view arguments, only card is stored; the others are accepted and dropped.
     */
    public CardBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout containerLayout, ContainerBinding2 containerBinding, CardView cardView
            , MaterialCardView card, View divider, View spacer, LinearLayout rootLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }

}
