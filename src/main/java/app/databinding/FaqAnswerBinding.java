/*
 * Abstract base binding for an FAQ answer screen. It keeps a subset of the layout's views as
 * public final fields and leaves setViewModel for a subclass to implement. The constructor
 * receives more views than it stores. Only six are kept: the one passed as messageDate becomes
 * titleText and the one passed as back becomes backButton.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.faq.view.answer.FaqAnswerViewModel;

public abstract class FaqAnswerBinding extends ViewDataBinding {
  public final Button actionButton;

  public final AppCompatImageView backButton;

  public final ImageView imageView;

  public final TextView questionText;

  public final AppCompatImageView shareButton;

  public final TextView titleText;

  /**
   * Stays null until a subclass's setViewModel stores a model; nothing in this class reads it.
   */
  public FaqAnswerViewModel mViewModel;

  public FaqAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBarLayout, ConstraintLayout content, AppBarLayout mAppBarContainer,
      ImageView imageView, TextView messageDate, View space_1, View space_3, View space_4,
      AppCompatImageView back, TextView questionText, Button actionButton, TextView seeAllFaqsText,
      Toolbar toolbar, RelativeLayout toolbarLayout, AppCompatImageView shareButton) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backButton = back;
    this.imageView = imageView;
    this.questionText = questionText;
    this.shareButton = shareButton;
    this.titleText = messageDate;
  }

  public abstract void setViewModel(FaqAnswerViewModel viewModel);
}
