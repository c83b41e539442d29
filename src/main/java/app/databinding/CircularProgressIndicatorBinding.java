/*
 * Abstract Android data-binding base for a circular progress layout. It holds final references to
 * the layout's containers, texts, divider and progress indicator, plus boxed variable fields, and
 * leaves every setter abstract for a concrete subclass to implement. The constructor passes the
 * root view and observer count to ViewDataBinding and then stores the views it receives by
 * position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.utils.circularprogressindicator.CircularProgressIndicator;

public abstract class CircularProgressIndicatorBinding
  extends ViewDataBinding
{
  public final ConstraintLayout contentContainer;
  public final View divider;
  /**
   * These boxed Boolean and Integer variables start null and nothing in this class assigns them,
   * so any code that reads them must handle null.
   */
  public Boolean isError;
  public Boolean isLoading;
  public Integer maxProgress;
  public final TextView percentText;
  public final CircularProgressIndicator progressIndicator;
  public final ConstraintLayout progressContainer;
  public Integer progressColor;
  public Integer progressValue;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView valueText;
  
  public CircularProgressIndicatorBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, View paramView1, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, ImageView paramImageView, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, ConstraintLayout paramConstraintLayout1, CircularProgressIndicator paramCircularProgressIndicator, ConstraintLayout paramConstraintLayout2)
  {
    super(paramObject, paramView, paramInt);
    // Views are taken strictly by argument position, so callers must pass them in the declared
    // parameter order or fields will point at the wrong views.
    this.divider = paramView1;
    this.titleText = paramTextView2;
    this.subtitleText = paramTextView3;
    this.valueText = paramTextView4;
    this.percentText = paramTextView6;
    this.progressContainer = paramConstraintLayout1;
    this.progressIndicator = paramCircularProgressIndicator;
    this.contentContainer = paramConstraintLayout2;
  }
  
  public abstract void setError(Boolean paramBoolean);
  
  public abstract void setLoading(Boolean paramBoolean);
  
  public abstract void setMaxProgress(Integer paramInteger);
  
  public abstract void setProgress(Integer paramInteger);
  
  public abstract void setProgressColor(Integer paramInteger);
  
  public abstract void setSecondaryColor(Integer paramInteger);
}
