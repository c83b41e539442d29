/*
 * Base binding for a caption row: a subclass constructor hands in the divider, root layout and
 * caption text view, which stay fixed, while the caption string lives in a protected field whose
 * setter each subclass must supply to refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {

    // Not public: Kotlin's `binding.caption = ...` then goes through the setter, which redraws the row.
    protected String caption;
    public final View dividerView;
    public final ConstraintLayout rootLayout;
    public final TextView captionView;

    public CaptionBinding(Object container, View root, int index, ImageView tabImage, View view,
            ConstraintLayout mainFrame, TextView appTitle) {
        super(container, root, index);

        this.dividerView = view;
        this.rootLayout = mainFrame;
        this.captionView = appTitle;
    }

    public String getCaption() { return caption; }
    public abstract void setCaption(String caption);

}
