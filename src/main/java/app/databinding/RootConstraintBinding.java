/*
 * Wraps a ConstraintLayout and returns it as the root view, with no other state or update logic.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootConstraintBinding {
  public final ConstraintLayout rootLayout;

  public RootConstraintBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  public View getRoot() {
    return rootLayout;
  }

}
