/*
 * Holds the root ConstraintLayout of an inflated layout and returns it from getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding2 {
    public final ConstraintLayout root;

    public ContainerBinding2(ConstraintLayout rootView, CardView view, CardView view2, View view3, View view4, View view5) {
        this.root = rootView;
    }

    /**
     * Returns the stored root widened to a plain View.
     */
    public View getRoot() {
        return this.root;
    }
}
