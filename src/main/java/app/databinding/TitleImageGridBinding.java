/*
 * View binding for a layout whose LinearLayout root holds four image cards and four titles. bind
 * looks up each child by id in a fixed order and builds the binding only when all eight are found.
 * The first missing one ends the search with a NullPointerException naming its resource. getRoot
 * hands back the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import ir.norrenix.diet.R;

public final class TitleImageGridBinding {

    public final LinearLayout rootView;






    /**
     * Only rootView is kept; the eight child views reach the constructor but get no fields.
     */
    public TitleImageGridBinding(LinearLayout rootView,
                        CardView containerImage0,
                        CardView containerImage1,
                        CardView containerImage2,
                        CardView containerImage3,
                        View title0,
                        View title1,
                        View title2,
                        View title3) {
        this.rootView = rootView;



    }


    public View getRoot() {
        return rootView;
    }
    /**
     * rootView must be a LinearLayout; otherwise the cast in the return throws ClassCastException
     * after all eight lookups succeed.
     */
    public static TitleImageGridBinding bind(View rootView)
    {
        // id always holds the last id looked up, so when a lookup fails it still names the missing
        // view. For example, a missing title_2 stops the chain with id set to R.id.title_2.
        int id;
        id = R.id.containerImage_0;
        // findChildViewById searches below rootView, not the root itself.
        CardView containerImage0 = (CardView) ViewBindings.findChildViewById(rootView,id);
        if (containerImage0 != null) {
            id = R.id.containerImage_1;
            CardView containerImage1 = (CardView) ViewBindings.findChildViewById(rootView,id);
            if (containerImage1 != null) {
                id = R.id.containerImage_2;
                CardView containerImage2 = (CardView) ViewBindings.findChildViewById(rootView,id);
                if (containerImage2 != null) {
                    id = R.id.containerImage_3;
                    CardView containerImage3 = (CardView) ViewBindings.findChildViewById(rootView,id);
                    if (containerImage3 != null) {
                        id = R.id.title_0;
                        View title0 = ViewBindings.findChildViewById(rootView,id);
                        if (title0 != null) {
                            id = R.id.title_1;
                            View title1 = ViewBindings.findChildViewById(rootView,id);
                            if (title1 != null) {
                                id = R.id.title_2;
                                View title2 = ViewBindings.findChildViewById(rootView,id);
                                if (title2 != null) {
                                    id = R.id.title_3;
                                    View title3 = ViewBindings.findChildViewById(rootView,id);
                                    if (title3 != null) {
                                        return new TitleImageGridBinding((LinearLayout) rootView,
                                                containerImage0,
                                                containerImage1,
                                                containerImage2,
                                                containerImage3,
                                                title0,
                                                title1,
                                                title2,
                                                title3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the "package:type/entry" form and throws
        // Resources.NotFoundException for an id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
