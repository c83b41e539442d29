/*
 * Declares the typed views that a binding subclass fills for an animated submit screen: an image,
 * a message text and a progress submit button taken from the constructor. The progress value is
 * set through the abstract setProgress, and mProgress is a public Integer that subclasses can read
 * or write.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class AnimatedSubmitBinding extends ViewDataBinding {
  public Integer mProgress;

  public final ImageView imageView;

  public final TextView messageView;

  public final CircularProgressButton submitButton;

  public AnimatedSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView messageView, LottieAnimationView tick, RelativeLayout error,
      View view, CircularProgressButton submitButton, TextView signUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.messageView = messageView;
    this.submitButton = submitButton;
  }

  public abstract void setProgress(Integer progress);
}
