/*
 * Binds a layout whose root is a ConstraintLayout holding a card and a title view, using plain id
 * lookup rather than generated data binding. bind looks up both children and builds the binding,
 * or throws with the name of the absent id; only the root survives as a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.norrenix.diet.R;
import androidx.viewbinding.ViewBindings;

public final class ContainerImageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The card and title are required to exist by bind but are not stored, so getRoot is the only
   * view this binding exposes.
   */
  public ContainerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerImage, @NonNull View title) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; if one is missing, the id tried last is reported.
    int id;
    missingId: {
      id = R.id.containerImage;
      CardView containerImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = ir.dorravo.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ContainerImageBinding((ConstraintLayout) rootView, containerImage, title);
    }
    // getResourceName turns the numeric id back into its resource name for the message; for
    // example, a missing card gives a message naming the containerImage id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
