/*
 * Declares typed references to the views of a card item: dividers, side containers, title, status,
 * supporting, info, action and description texts, an icon, a CardView and two circular progress
 * indicators. The constructor takes the views in a fixed argument order. It passes the binding
 * component, root and observable slot count to ViewDataBinding and keeps the views in public final
 * fields that callers use directly. The class is abstract, so it is used only through a subclass,
 * and it holds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.utils.circularprogressindicator.CircularProgressIndicator;

public abstract class CardItemBinding3 extends ViewDataBinding {
  public final View headerDivider;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView centerValue;

  public final TextView headerStatus;

  public final TextView supportingText;

  public final View itemDivider;

  public final TextView infoText;

  public final TextView actionText;

  public final TextView disabledText;

  public final CardView rootContainer;

  public final CircularProgressIndicator mainProgress;

  public final CircularProgressIndicator progressIndicator;

  public final TextView descriptionText;

  public final TextView spannableText;

  /**
   * Callers must pass the views in exactly this parameter order, because every parameter of the
   * same type can be swapped without a compile error.
   */
  public CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View headerDivider, LinearLayout leftContainer, LinearLayout rightContainer,
      LinearLayout centerContainer, LinearLayout bottomContainer, LinearLayout headerContainer,
      TextView titleText, ImageView iconImage, TextView centerValue, TextView headerStatus,
      TextView supportingText, View itemDivider, TextView infoText, TextView actionText,
      TextView disabledText, CardView rootContainer, CircularProgressIndicator mainProgress,
      CircularProgressIndicator progressIndicator, TextView descriptionText, TextView spannableText) {
    // super must run first. The assignments after it only copy view references into the final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.centerValue = centerValue;
    this.headerStatus = headerStatus;
    this.supportingText = supportingText;
    this.itemDivider = itemDivider;
    this.infoText = infoText;
    this.actionText = actionText;
    this.disabledText = disabledText;
    this.rootContainer = rootContainer;
    this.mainProgress = mainProgress;
    this.progressIndicator = progressIndicator;
    this.descriptionText = descriptionText;
    this.spannableText = spannableText;
  }
}
