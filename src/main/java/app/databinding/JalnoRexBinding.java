/*
 * Abstract data-binding base for a layout with a RecyclerView and a ProgressView, holding
 * references to both and a JalnoRexViewModel variable whose setter a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.foodAndLog.food.view.unit.JalnoRexViewModel;
import ir.norrenix.diet.utils.ProgressView;

public abstract class JalnoRexBinding
  extends ViewDataBinding
{
  public final ProgressView progressView;
  public final RecyclerView recyclerView;
  /**
   * Null until assigned; this class never sets it.
   */
  public JalnoRexViewModel viewModel;
  
  public JalnoRexBinding(Object paramObject, View paramView, int paramInt, RelativeLayout paramRelativeLayout, ProgressView paramProgressView, RecyclerView paramRecyclerView, TextView paramTextView, View paramView1, View paramView2)
  {
    super(paramObject, paramView, paramInt);
    // Views are stored by argument position.
    this.progressView = paramProgressView;
    this.recyclerView = paramRecyclerView;
  }
  
  public abstract void setViewModel(JalnoRexViewModel paramJalnoRexViewModel);
}
