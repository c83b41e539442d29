/*
 * Gives three different layouts one binding type. Each constructor takes that layout's views and
 * spreads them over a common set of fields, most of them typed as Object so that any view type
 * fits. firstImage, image and titleText are final and filled by every constructor. The others stay
 * null unless the constructor used sets them, so callers must know which constructor built the
 * instance and cast accordingly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

/**
 * Abstract binding shared by several layouts; each constructor fills the fields its layout has.
 */
public abstract class BaseFormBinding extends ViewDataBinding {
    /**
     * Holds a CardView from the first constructor and an ImageView from the other two.
     */
    public final Object firstImage;
    public Object subtitleText;

    public final TextView titleText;
    public final Object image;
    public Object container;
    public Object btnMain;
    public Object btnSub;
    public Object divider;

    /**
     * This constructor leaves subtitleText, container, btnMain, btnSub and divider null.
     */
    public BaseFormBinding(Object bindingComponent, View root, int localFieldCount,
            CardView firstImage, ConstraintLayout primaryImg, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.image = primaryImg;
        this.titleText = titleText;
    }

    public BaseFormBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView primaryIcon, ImageView secondaryIcon, TextView title,
            RelativeLayout constLayout, CircularProgressButton btnMain, View spaceBottom,
            CircularProgressButton btnSub, TextView txtSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = primaryIcon;
        this.image = secondaryIcon;
        this.titleText = title;
        this.container = constLayout;
        this.btnMain = btnMain;
        this.divider = spaceBottom;
        this.btnSub = btnSub;
        this.subtitleText = txtSubtitle;
    }

    /**
     * Field names do not follow the parameter names here. The firstImage argument lands in btnSub,
     * btnMain in container, startDat in btnMain and primaryButton in subtitleText.
     */
    public BaseFormBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView secondaryIcon, TextInputLayout primaryButton,
            ImageView arrowImg, TextInputEditText firstImage, RelativeLayout btnMain, View space,
            CircularProgressButton startDat, TextView startImag) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = secondaryIcon;
        this.subtitleText = primaryButton;
        this.image = arrowImg;
        this.btnSub = firstImage;
        this.container = btnMain;
        this.divider = space;
        this.btnMain = startDat;
        this.titleText = startImag;
    }
}
