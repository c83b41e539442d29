/*
 * Abstract data-binding holder for the image-cropping screen, giving callers typed access to its
 * crop view and title text once a subclass passes the inflated views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class CropImageBinding extends ViewDataBinding {
    public final CropImageView cropImage;
    public final TextView titleText;

    /**
     * Arguments are matched by position, so a caller must pass the views in exactly this order.
     */
    public CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CropImageView cropImage2, TextView actionButton2, TextView titleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImage = cropImage2;
        this.titleText = titleText2;
    }
}
