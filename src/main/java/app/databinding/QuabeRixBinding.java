/*
 * Abstract data binding that keeps six of the layout's views under its own field names, plus a
 * QuabeRixViewModel field; concrete subclasses must supply setQuabeRixViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.quabeRix.view.QuabeRixViewModel;

public abstract class QuabeRixBinding extends ViewDataBinding {
  public final ConstraintLayout headerLayout;

  public final ConstraintLayout summaryLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout chartLayout;

  public final ConstraintLayout footerLayout;

  public final TextView titleText;

  public QuabeRixViewModel quabeRixViewModel;

  /**
   * Each kept field takes one constructor argument under a different name: constraintLayout
   * becomes headerLayout, layoutContent becomes summaryLayout, layoutNutrition becomes
   * contentLayout, layoutTotal becomes chartLayout, mainLayout becomes footerLayout and txtTitle
   * becomes titleText.
   */
  public QuabeRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView calChart, ConstraintLayout constraintLayout,
      TextView foodSelection, ImageView ivRight, ConstraintLayout layoutContent,
      ConstraintLayout layoutNutrition, ConstraintLayout layoutTotal, ConstraintLayout mainLayout,
      ConstraintLayout nutritionChartContainer, RecyclerView rvCategories, TextView txtNote,
      TextView txtTitle, ImageView txtValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = constraintLayout;
    this.summaryLayout = layoutContent;
    this.contentLayout = layoutNutrition;
    this.chartLayout = layoutTotal;
    this.footerLayout = mainLayout;
    this.titleText = txtTitle;
  }

  public abstract void setQuabeRixViewModel(QuabeRixViewModel quabeRixViewModel);
}
