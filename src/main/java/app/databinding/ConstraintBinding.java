/*
 * Holds a view binding for a constraint layout; only the root and the inner container are kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding {
   public final ConstraintLayout rootView;
   public final ConstraintLayout container;

   /**
    * The image, text and extra view arguments are accepted but not stored, so only rootView and
    * container can be reached afterwards.
    */
   public ConstraintBinding(ConstraintLayout rootView, ImageView imageView, ConstraintLayout container, TextView textView, View view) {
      this.rootView = rootView;
      this.container = container;
   }

   public View getRoot() {
      return this.rootView;
   }
}
