/*
 * Abstract binding for the quick-add food-log edit layout that keeps four of its views plus the
 * view model; subclasses supply setViewModel, which receives the QuickAddFoodLogEditViewModel the
 * layout binds to.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.edit.QuickAddFoodLogEditViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class QuickAddFoodLogEditBinding extends ViewDataBinding {
  public final TextView errorText;

  public final EditText quantityInput;

  public final CircularProgressButton saveButton;

  public final CircularProgressButton submitButton;

  public QuickAddFoodLogEditViewModel viewModel;

  /**
   * Only the two progress buttons, the EditText and the primaryView TextView are stored; the first
   * button becomes submitButton and quaternaryParam becomes saveButton.
   */
  public QuickAddFoodLogEditBinding(Object bindingComponent, View root, int localFieldCount,
      CircularProgressButton triggerView, EditText tertiaryView, RelativeLayout quaternaryView,
      RelativeLayout containerView, RelativeLayout auxView, TextView primaryView, View secondaryView,
      View tertiaryParam, CircularProgressButton quaternaryParam, View auxParam) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = triggerView;
    this.quantityInput = tertiaryView;
    this.errorText = primaryView;
    this.saveButton = quaternaryParam;
  }

  public abstract void setViewModel(QuickAddFoodLogEditViewModel viewModel);
}
