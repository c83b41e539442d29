package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base of three static layouts: the delete confirmation dialog, the kitchen onboarding
 * header card and the snackbar message card. None of them binds a variable. Each passes its three
 * views in the same positions, so the fields are typed View and readers cast to the type their
 * layout supplied (HeaderCardBinding casts contentView to CardView).
 */
public abstract class DeleteDialogBaseBinding extends ViewDataBinding {

    /** no_not_delete, card1 or the snackbar button. */
    public final View actionView;

    /** title, header or the snackbar's MaterialCardView. */
    public final View headerView;

    /** yes_delete, the root card or the snackbar message. */
    public final View contentView;

    public DeleteDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
            View actionView, View headerView, View contentView) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.headerView = headerView;
        this.contentView = contentView;
    }
}
