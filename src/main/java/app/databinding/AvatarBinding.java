/*
 * Declares a binding base that holds an avatar image and its container layout, plus title and
 * subtitle strings. The setters for the two strings are abstract, so subclasses decide how the
 * values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.utils.CircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    public final CircleImageView avatar;
    public final LinearLayout container;
    public String mSubtitle;
    public String mTitle;

    public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleImageView avatar
            , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
