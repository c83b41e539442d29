package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the shimmer placeholder rows that ObnoLiaBinding2 includes. They hold no view
 * that the code reads, so bind only wraps the included root.
 */
public final class ShimmerPlaceholderBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ShimmerPlaceholderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
        return new ShimmerPlaceholderBinding(rootView);
    }
}
