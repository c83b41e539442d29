package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.norrenix.diet.R;

/**
 * View binding of activity_exercise_daily_log, the host of the add-activity-log navigation graph.
 */
public final class ActivityExerciseDailyLogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView navHost;

    private ActivityExerciseDailyLogBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView navHost) {
        this.rootView = rootView;
        this.navHost = navHost;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExerciseDailyLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExerciseDailyLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_exercise_daily_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming nav_host when the layout lacks it. */
    @NonNull
    public static ActivityExerciseDailyLogBinding bind(@NonNull View rootView) {
        FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, R.id.nav_host);
        if (navHost == null) {
            String missingId = rootView.getResources().getResourceName(R.id.nav_host);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityExerciseDailyLogBinding((LinearLayout) rootView, navHost);
    }
}
