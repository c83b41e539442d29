/*
 * Abstract binding base for a loading-button layout. It keeps the button, its Lottie animation
 * view and a label, plus public fields for the bound variables; concrete subclasses implement the
 * abstract setters and decide how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingButtonBinding extends ViewDataBinding {
    // views
    @Nullable
    public final AppCompatButton button;
    /**
     * animationView is declared non-null, while button and label are nullable, so code using those
     * two must check them for null first.
     */
    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;
    @Nullable
    public final TextView label;
    // variables
    public Boolean loading;
    public Integer iconRes;
    public Integer textColor;
    public Integer progress;
    public String buttonLabel;
    public android.view.View.OnClickListener clickListener;
    public Boolean visible;
    public Integer textSize;
    public Integer color;

    /**
     * Stores the three views exactly as passed; a subclass must pass button, animationView and
     * label in this order.
     */
    public LoadingButtonBinding(@Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount, AppCompatButton button, LottieAnimationView animationView, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.animationView = animationView;
        this.label = label;
    }

    /**
     * Every setter takes a boxed or reference value and is annotated nullable, so implementations
     * must handle null for each of them.
     */
    public abstract void setLoading(@Nullable Boolean Loading);
    public abstract void setIconRes(@Nullable Integer IconRes);
    public abstract void setTextColor(@Nullable Integer TextColor);
    public abstract void setProgress(@Nullable Integer Progress);
    public abstract void setButtonLabel(@Nullable String ButtonLabel);
    public abstract void setOnButtonClick(@Nullable android.view.View.OnClickListener OnButtonClick);
    public abstract void setVisible(@Nullable Boolean Visible);
    public abstract void setTextSize(@Nullable Integer TextSize);
    public abstract void setColor(@Nullable Integer Color);
    public abstract void setButtonText(@Nullable String ButtonText);
    public abstract void setEnabled(@Nullable Boolean Enabled);
    public abstract void setMaxCount(@Nullable Integer MaxCount);
    public abstract void setHint(@Nullable String Hint);

}
