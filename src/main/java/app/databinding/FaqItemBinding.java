/*
 * Abstract data binding for an FAQ item layout that keeps three of its views and a FaqsItem field;
 * concrete subclasses must supply setFaqItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.faq.data.remote.models.FaqsItem;

public abstract class FaqItemBinding extends ViewDataBinding {
  public final View divider;

  public final LinearLayout answerContainer;

  public final TextView answerText;

  public FaqsItem mFaqItem;

  /**
   * Passes the binding component, root view and observable-slot count up to ViewDataBinding, then
   * keeps three of the supplied views in final fields.
   */
  public FaqItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bigStarImage, View divider,
      LinearLayout answerContainer, ConstraintLayout faqRoot, TextView answerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.answerContainer = answerContainer;
    this.answerText = answerText;
  }

  public abstract void setFaqItem(FaqsItem faqItem);
}
