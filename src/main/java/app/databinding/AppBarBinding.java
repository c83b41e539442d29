/*
 * Abstract data-binding base for an app bar layout. It exposes the star image, subtitle text,
 * title text and the left and right panels as final view fields, which a concrete binding fills in
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {

    public final ImageView starImage;

    public final TextView subtitleText;

    public final RelativeLayout rightPanel;

    public final RelativeLayout leftPanel;

    public final TextView titleText;

    /**
     * From its many view arguments it stores only starImage, subtitleText, rightPanel, leftPanel
     * and titleText. The component, root view and index go to ViewDataBinding.
     */
    public AppBarBinding(Object component, View view, int index,
            AppBarLayout appBarLayout, ImageView appbarSettingsIcon, ImageView appbarLogoIcon,
            ImageView starImage, TextView secondStarText, TextView subtitleText,
            RelativeLayout rightPanel, RelativeLayout leftPanel, TextView titleText, TextView firstStarText,
            ProgressBar progressBar, Toolbar toolbar,
            RelativeLayout combinedTitlePanelContainer, TextView starText) {
        super(component, view, index);
        this.starImage = starImage;
        this.subtitleText = subtitleText;
        this.rightPanel = rightPanel;
        this.leftPanel = leftPanel;
        this.titleText = titleText;
    }
}
