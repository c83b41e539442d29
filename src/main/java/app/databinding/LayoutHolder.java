/*
 * Plain holder for two constraint layouts of a view; of the five constructor arguments only the
 * root and the content layout are kept, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;


  public LayoutHolder(final ConstraintLayout rootLayout,
      final ImageView imageViewEmoji,
      final ConstraintLayout contentEmoji,
      final TextView fullPriceText,
      final View dividerView) {
    this.rootLayout = rootLayout;
    // contentLayout holds the contentEmoji argument.
    this.contentLayout = contentEmoji;
  }

  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
