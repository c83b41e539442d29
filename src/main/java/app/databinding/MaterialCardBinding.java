/*
 * Keeps a MaterialCardView and its ConstraintLayout content for subclasses, passing the first
 * three constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding{
    
       public final MaterialCardView card;
    public final ConstraintLayout content;
    public MaterialCardBinding(Object obj, View view, int i, MaterialCardView card,
                               TextView calorieText,
                               ConstraintLayout container) {
        super(obj, view, i);
        this.card = card;
        // content is the container argument; the calorie TextView is not kept.
        this.content =container;
    }
}
