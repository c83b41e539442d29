/*
 * Abstract binding base for a weight-detail share screen with an app bar, an image, stacked panels
 * and title, subtitle and value texts, carrying two view-model variables set through separate
 * abstract setters. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and keeps eight of sixteen views under their parameter names; the app bar, story
 * text, background, gradient, logo text, two plain texts and button image are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightDetail.view.WeightDetailFragmentViewModel;

public abstract class WeightDetailShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout middlePanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ConstraintLayout footerPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Not assigned in this class; setWeightDetailViewModel and setShareViewModel are the hooks for
   * the two variables, which are independent of each other.
   */
  public WeightDetailFragmentViewModel mWeightDetailViewModel;

  public ShareViewModel mShareViewModel;

  /**
   * Every parameter is annotated non-null, and the four ConstraintLayout panels and five plain
   * texts share types, so only the argument order decides which view each field receives.
   */
  public WeightDetailShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppBarLayout appbar, @NonNull ImageView imageView,
      @NonNull ConstraintLayout topPanel, @NonNull TextView addToStory,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout middlePanel,
      @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout footerPanel,
      @NonNull ConstraintLayout gradiant, @NonNull TextView logoText,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView textView, @NonNull TextView textView2, @NonNull
      ImageView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.topPanel = topPanel;
    this.middlePanel = middlePanel;
    this.bottomPanel = bottomPanel;
    this.footerPanel = footerPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setWeightDetailViewModel(
      @Nullable WeightDetailFragmentViewModel weightDetailViewModel);

  public abstract void setShareViewModel(@Nullable ShareViewModel shareViewModel);
}
