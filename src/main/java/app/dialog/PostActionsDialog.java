/*
 * Shows a menu of post actions whose visible rows depend on ownership. Each row is wired to a
 * PostActionClickListener by index: 0 report, 1 delete, 2 edit, 3 share.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import ir.norrenix.diet.R;

import java.util.Objects;

public class PostActionsDialog extends AppCompatDialog {
    public interface PostActionsListener {
        void onReport();
        void onDelete();
        void onEdit();
        void onShare();
    }

    /**
     * isOwner is unboxed in the if below, so a null value throws NullPointerException.
     */
    public PostActionsDialog(Activity activity, PostActionsListener listener, Boolean isOwner) {
        super(activity, 0);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_post_detail_actions, null);
        setContentView(view);

        TextView itemReport = view.findViewById(R.id.report);
        TextView itemDelete = view.findViewById(R.id.delete);
        TextView itemEdit = view.findViewById(R.id.edit);
        TextView itemShare = view.findViewById(R.id.share);

        // Owners see delete and edit but not report; others see only report, so a row hidden here
        // can never be clicked.
        if(isOwner) {
            itemReport.setVisibility(View.GONE);
        } else {
            itemDelete.setVisibility(View.GONE);
            itemEdit.setVisibility(View.GONE);
        }
        // Share is hidden for everyone, yet it still gets a listener below.
        itemShare.setVisibility(View.GONE);

        itemReport.setOnClickListener(new PostActionClickListener(this, listener, 0));
        itemDelete.setOnClickListener(new PostActionClickListener(this, listener, 1));
        itemEdit.setOnClickListener(new PostActionClickListener(this, listener, 2));
        itemShare.setOnClickListener(new PostActionClickListener(this, listener, 3));
    }
}
