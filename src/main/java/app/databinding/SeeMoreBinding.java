/*
 * View binding for a "see more" row: bind looks up the seeMore and title children of the root and
 * wraps the root RelativeLayout, or throws NullPointerException naming the first ID it could not
 * find.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import ir.norrenix.diet.R;

public final class SeeMoreBinding {
  public final RelativeLayout root;

  public SeeMoreBinding(RelativeLayout root, RelativeLayout rootParam, View seeMore, View title) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  public static SeeMoreBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID, so the
    // message below can name it.
    missingId: {
      // Throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.seeMore;
      View seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }
      id = ir.dorravo.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new SeeMoreBinding(root, root, seeMore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
