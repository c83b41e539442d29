package app.databinding;

import android.widget.ImageView;

import adapters.ImageBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads an image URL into a view, passing a drawable resolved from a resource id.
 */
public final class ImageBindings {
    /**
     * The drawable is resolved with view's context, but the image from oldUrl is loaded into
     * imgView.
     */
    public static void loadImage(ImageView view, int error,
            ImageView imgView, String oldUrl) {
        ImageBindingAdapter.loadWithErrorHolder(imgView, oldUrl, AppCompatResources.getDrawable(view.getContext(), error));
    }
}
