package layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the loading block that DietMealDetailBinding (activity_meal) includes. It holds
 * no view that the code reads, so bind only wraps the included root.
 */
public final class LoadingLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private LoadingLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View rootView) {
        return new LoadingLayoutBinding(rootView);
    }
}
