/*
 * Abstract binding base for a profile screen with a collapsing toolbar, avatar and cover images, a
 * progress view, two lists and several texts. The constructor takes 29 views, forwards the binding
 * component, root and local field count to ViewDataBinding, and keeps ten as public fields,
 * several under names that differ from their parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ir.norrenix.diet.utils.ProgressView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * The nineteen views without a matching field, such as both lists, the app bar and the toolbar,
   * are accepted here but not stored.
   */
  public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView backImage, @NonNull AppBarLayout appbar,
      @NonNull ImageView editImage, @NonNull ImageView editImage2,
      @NonNull ConstraintLayout circleInfo, @NonNull ConstraintLayout circlePanel,
      @NonNull ConstraintLayout circular, @NonNull ConstraintLayout contanerAvatar,
      @NonNull ImageView editImage3, @NonNull TextView editText, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ImageView imageView2,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ImageView closeImage,
      @NonNull TextView nameText, @NonNull ProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull TextView dateText, @NonNull View divider, @NonNull View gradiantView,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout2,
      @NonNull TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    // headerImage is taken from editImage2, not editImage or editImage3; since these parameters
    // share a type, reordering the arguments silently changes which view this field points to.
    this.headerImage = editImage2;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // avatarImage is the parameter imageView and coverImage the parameter imageView2.
    this.avatarImage = imageView;
    this.coverImage = imageView2;
    this.closeImage = closeImage;
    this.nameText = nameText;
    this.progressView = progressView;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
