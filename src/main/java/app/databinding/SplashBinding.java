/*
 * Declares the view references for the splash screen: it keeps the root layout and the version
 * text view, and leaves the view model setter to a subclass. versionText takes the parameter named
 * textView, not textView2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final RelativeLayout rootLayout;

    public final TextView versionText;

    public SplashViewModel viewModel;

    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView2, RelativeLayout rootLayout, TextView textView, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.versionText = textView;
    }

    public abstract void setViewModel(SplashViewModel viewModel);

}
