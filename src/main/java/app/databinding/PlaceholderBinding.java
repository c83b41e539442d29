package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the placeholder rows that HomeMembersBinding, DietMealDetailBinding,
 * SearchPackageBindingImpl and ActiveDietFastingBinding include.
 * They hold no view that the code reads, so bind only wraps the included root.
 */
public final class PlaceholderBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private PlaceholderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
        return new PlaceholderBinding(rootView);
    }
}
