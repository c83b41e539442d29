/*
 * Wraps a RelativeLayout root after checking that it contains a required child. bind looks up the
 * view with id view_iffs_1 and returns the wrapper; if that child is missing, it throws a
 * NullPointerException naming the id's resource.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import ir.norrenix.diet.R;
import androidx.viewbinding.ViewBindings;

public final class RootLayoutBinding2 {

    public final RelativeLayout rootLayout;

    public RootLayoutBinding2(RelativeLayout rootLayout, View root) {
        this.rootLayout = rootLayout;
    }


    public View getRoot() {
        return rootLayout;
    }

    public static RootLayoutBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.view_iffs_1;
            View root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                // Leaves the labeled block and falls through to the exception path with id still
                // holding the looked-up resource.
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new RootLayoutBinding2((RelativeLayout) rootView, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
