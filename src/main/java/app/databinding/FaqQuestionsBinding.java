/*
 * Abstract Android data-binding base for a FAQ questions screen. It keeps final references to the
 * back button, title, questions list and progress view, plus a FaqQuestionsViewModel variable
 * whose abstract setter a subclass implements to push model data into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.faq.view.questions.FaqQuestionsViewModel;
import ir.norrenix.diet.utils.ProgressView;

public abstract class FaqQuestionsBinding
  extends ViewDataBinding
{
  public final ImageView backButton;
  public final ProgressView progressView;
  public final RecyclerView questionsRecycler;
  public final TextView titleText;
  /**
   * Null until assigned; nothing in this class sets it.
   */
  public FaqQuestionsViewModel viewModel;
  
  public FaqQuestionsBinding(Object paramObject, View paramView, int paramInt, AppBarLayout paramAppBarLayout, ImageView paramImageView, TextView paramTextView, View paramView1, RecyclerView paramRecyclerView, ProgressView paramProgressView, Toolbar paramToolbar, RelativeLayout paramRelativeLayout)
  {
    super(paramObject, paramView, paramInt);
    // Views are taken by argument position, so the declared parameter order must be kept.
    this.backButton = paramImageView;
    this.titleText = paramTextView;
    this.questionsRecycler = paramRecyclerView;
    this.progressView = paramProgressView;
  }
  
  public abstract void setViewModel(FaqQuestionsViewModel paramFaqQuestionsViewModel);
}
