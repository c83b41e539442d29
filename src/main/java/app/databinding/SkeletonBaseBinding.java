package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding of skeleton_shop, the loading placeholder of the shop screen. Only the card, whose
 * margins SkeletonBinding sets, is kept; the placeholder views and the included skeleton_2
 * container are accepted but not kept.
 */
public abstract class SkeletonBaseBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public SkeletonBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout skeleton1, ContainerBinding2 skeleton2, CardView skeleton3,
            MaterialCardView card, View skeleton5, View skeleton6, LinearLayout view1) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }
}
