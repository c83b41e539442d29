package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the placeholder rows that PersonalFoodsBinding2 includes. They hold no view that
 * the code reads, so bind only wraps the included root.
 */
public final class PlaceholderItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private PlaceholderItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderItemBinding bind(@NonNull View rootView) {
        return new PlaceholderItemBinding(rootView);
    }
}
