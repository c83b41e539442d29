/*
 * Declares the view fields for an exercise daily-log main screen. The constructor receives eleven
 * views, keeps the image, content layout and exercise RecyclerView in final fields, and passes the
 * component, root and slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainViewModel;

public abstract class ExerciseDailyLogMainBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public final ImageView imageView;

  public final ConstraintLayout contentLayout;

  public final RecyclerView exerciseList;

  public ExerciseDailyLogMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, AppBarLayout appBarLayout, ImageView imageView, TextView name,
      ConstraintLayout contentLayout, RecyclerView exerciseList, TextView itemViewedLabel,
      Toolbar toolbar, View viewGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.exerciseList = exerciseList;
  }

  /**
   * Left to a subclass. Callers hand over the ExerciseDailyLogMainViewModel here.
   */
  public abstract void setViewModel(ExerciseDailyLogMainViewModel viewModel);
}
