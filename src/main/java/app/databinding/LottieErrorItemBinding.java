/*
 * Binds an error layout made of a Lottie animation, a label and a button, driven only by values
 * pushed in through its setters rather than by observed LiveData. Each setter stores its argument
 * in one field, ORs that field's bit into mDirtyFlags and requests a rebind; executeBindings
 * snapshots and clears the bits and applies each dirty field to one view property. Setter names
 * and the fields they fill do not line up, so trace by field: for example setMaxCount's value is
 * stored in textSize and becomes the button's text color.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.LottieAnimationHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

@SuppressWarnings({"unchecked","deprecation"})
public class LottieErrorItemBinding extends LoadingButtonBinding  {

    public LottieErrorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has 4 tagged views and neither includes nor id-only views, so both lookup
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LottieErrorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.button.setTag(null);
        this.animationView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIconRes(java.lang.Integer IconRes) {
        this.progress = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setTextColor(java.lang.Integer TextColor) {
        this.color = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setProgress(java.lang.Integer Progress) {
        this.textColor = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.visible = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setButtonText(java.lang.String ButtonText) {
        this.buttonLabel = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setTextSize(java.lang.Integer TextSize) {
        this.iconRes = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setOnButtonClick(android.view.View.OnClickListener OnButtonClick) {
        this.clickListener = OnButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    // Stored in loading under 0x8; the button is VISIBLE only when this is true, and false or null
    // makes it GONE.
    public void setEnabled(java.lang.Boolean Enabled) {
        this.loading = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    // Stored in textSize under 0x80, which becomes the button's text color.
    public void setMaxCount(java.lang.Integer MaxCount) {
        this.textSize = MaxCount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    // setColor, setButtonLabel and setVisible repeat other setters' field and bit but skip
    // notifyPropertyChanged, so property-change listeners are not told about these calls.
    @Override
    public void setColor(java.lang.Integer Color) {
        this.color = Color;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }
    @Override
    public void setButtonLabel(java.lang.String ButtonLabel) {
        this.buttonLabel = ButtonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    @Override
    public void setVisible(java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }
    public void setHint(java.lang.String Hint) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconRes = this.iconRes;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean loading = this.loading;
        java.lang.Integer textColor = this.textColor;
        java.lang.String buttonLabel = this.buttonLabel;
        java.lang.Integer progress = this.progress;
        java.lang.Integer textSize = this.textSize;
        java.lang.Integer color = this.color;
        java.lang.Boolean visible = this.visible;
        int iconResInt = (dirtyFlags & 0x402L) != 0 ? ViewDataBinding.safeUnbox(iconRes) : 0;
        long dirtyLoading = dirtyFlags & 0x408L;
        int loadingViewVISIBLEViewGONE;
        // For example a null loading unboxes to false, so the button becomes GONE.
        if (dirtyLoading != 0) {
                // read safeUnbox(loading)
                boolean loadingBoolean = ViewDataBinding.safeUnbox(loading);
            if(dirtyLoading != 0) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read safeUnbox(loading) ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
                loadingViewVISIBLEViewGONE = 0;
        }
        long dirtyTextColor = dirtyFlags & 0x410L;
        int textColorInt = dirtyTextColor != 0 ? ViewDataBinding.safeUnbox(textColor) : 0;
        long dirtyButtonLabel = dirtyFlags & 0x420L;
        long dirtyProgress = dirtyFlags & 0x440L;
        int progressInt = dirtyProgress != 0 ? ViewDataBinding.safeUnbox(progress) : 0;
        long dirtyTextSize = dirtyFlags & 0x480L;
        int textSizeInt = dirtyTextSize != 0 ? ViewDataBinding.safeUnbox(textSize) : 0;
        long dirtyColor = dirtyFlags & 0x500L;
        int colorInt = dirtyColor != 0 ? ViewDataBinding.safeUnbox(color) : 0;
        long dirtyVisible = dirtyFlags & 0x600L;
        boolean visibleBoolean = dirtyVisible != 0 ? ViewDataBinding.safeUnbox(visible) : false;

        if (dirtyTextSize != 0) {
            this.button.setTextColor(textSizeInt);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.button.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        // Changes the existing layout params object and sets it back, since setLayoutParams is
        // what makes the view request a new layout.
        if (dirtyProgress != 0) {
            android.view.ViewGroup.LayoutParams animationViewGetLayoutParams = this.animationView.getLayoutParams();
            animationViewGetLayoutParams.width = progressInt;
            this.animationView.setLayoutParams(animationViewGetLayoutParams);
        }
        if (dirtyColor != 0) {
            ViewGroup.LayoutParams animationViewGetLayoutParams1 = this.animationView.getLayoutParams();
            animationViewGetLayoutParams1.height = colorInt;
            this.animationView.setLayoutParams(animationViewGetLayoutParams1);
        }
        // Dirty on setLoading or setVisible; a null value unboxes to false.
        if (dirtyVisible != 0) {
            LottieAnimationHelper.setAnimationPlaying(this.animationView, visibleBoolean);
        }
        // Each pass that sees 0x10 or 0x400 loads the resource again and restarts the animation.
        if (dirtyTextColor != 0) {
            this.animationView.setAnimation(textColorInt);
            this.animationView.playAnimation();
        }
        if (dirtyButtonLabel != 0) {
            TextViewBindingAdapter.setText(this.label, buttonLabel);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.label.setTextColor(iconResInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setIconRes((java.lang.Integer) variable);
        } else if (58 == variableId) {
            setTextColor((java.lang.Integer) variable);
        } else if (59 == variableId) {
            setProgress((java.lang.Integer) variable);
        } else if (60 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (64 == variableId) {
            setButtonText((java.lang.String) variable);
        } else if (65 == variableId) {
            setTextSize((java.lang.Integer) variable);
        } else if (72 == variableId) {
            setOnButtonClick((android.view.View.OnClickListener) variable);
        } else if (95 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (7 == variableId) {
            setMaxCount((java.lang.Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
