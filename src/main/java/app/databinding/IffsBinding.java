/*
 * Offers two factories that each confirm one required child view exists under the given root
 * before building a binding. The binding keeps neither the root nor the child.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import ir.norrenix.diet.R;

public final class IffsBinding {
    public IffsBinding(View view, View view2, int i) {
    }

    public static IffsBinding bindIffs(View view) {
        View childView = ViewBindings.findChildViewById(view, R.id.view_iffs_1);
        if (childView != null) {
            return new IffsBinding(view, childView, 0);
        }
        // When the child is absent, throws NullPointerException carrying the resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_iffs_1)));
    }

    /**
     * Does the same check as bindIffs for a different child ID, and passes 2 instead of 0 to the
     * constructor, which ignores it.
     */
    public static IffsBinding bindIfs(View view) {
        View childView = ViewBindings.findChildViewById(view, R.id.view_ifs_1);
        if (childView != null) {
            return new IffsBinding(view, childView, 2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_ifs_1)));
    }
}
