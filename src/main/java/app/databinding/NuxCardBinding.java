/*
 * Abstract binding for a card layout that exposes a single card field. That field takes the
 * CardView argument card2, not the MaterialCardView parameter named card.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class NuxCardBinding extends ViewDataBinding {

    public final CardView card;

    public NuxCardBinding(Object component, View view, int index, MaterialCardView container,
            TextView description, MaterialCardView card, CardView card2, TextView title) {
        super(component, view, index);
        this.card = card2;
    }
}
