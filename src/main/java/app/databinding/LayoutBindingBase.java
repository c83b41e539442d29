/*
 * Abstract binding base shared by several layouts: each constructor overload takes the views of
 * one layout and stores them in the same set of generic slots. Most slots are typed Object, so a
 * subclass must know which overload filled them and cast to match; the same field may hold a
 * ConstraintLayout for one layout and a Button or ImageView for another. The final slots are
 * assigned by every overload, while tertiaryView and quaternaryView stay null in overloads that
 * skip them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class LayoutBindingBase extends ViewDataBinding {
  public final Object auxView;

  public final Object containerView;

  public final Object primaryView;

  public final Object secondaryView;

  /**
   * Non-final, and left null by the overloads that do not set it.
   */
  public Object quaternaryView;

  public Object tertiaryView;

  public final TextView titleText;

  /**
   * Keeps every argument but priceView; the four image views go to primaryView through
   * quaternaryView in order.
   */
  public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout containerView,
      AppCompatImageView ratingView, AppCompatImageView reviewsView, AppCompatImageView salesView,
      AppCompatImageView quantityView, ConstraintLayout auxView, TextView titleText, ConstraintLayout priceView) {
    super(bindingComponent, root, localFieldCount);
    this.containerView = containerView;
    this.primaryView = ratingView;
    this.secondaryView = reviewsView;
    this.tertiaryView = salesView;
    this.quaternaryView = quantityView;
    this.auxView = auxView;
    this.titleText = titleText;
  }

  /**
   * The Button goes to containerView, closeView's text to titleText and the RecyclerView to
   * primaryView; the RelativeLayout argument is not kept and tertiaryView and quaternaryView stay
   * null.
   */
  public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, Button containerView,
      TextView closeView, ImageView messageView, RelativeLayout primaryView, RecyclerView secondaryView,
      TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.containerView = containerView;
    this.titleText = closeView;
    this.auxView = messageView;
    this.primaryView = secondaryView;
    this.secondaryView = titleView;
  }

  /**
   * Parameter names differ from the slots they fill: the AppBarLayout goes to auxView, the
   * EditText to primaryView, the progress button to secondaryView and the Toolbar to tertiaryView;
   * quaternaryView stays null.
   */
  public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout primaryView,
      ImageView secondaryView, EditText tertiaryView, ConstraintLayout quaternaryView,
      CircularProgressButton containerView, TextView auxView, Toolbar titleText) {
    super(bindingComponent, root, localFieldCount);
    this.auxView = primaryView;
    this.primaryView = tertiaryView;
    this.containerView = quaternaryView;
    this.secondaryView = containerView;
    this.titleText = auxView;
    this.tertiaryView = titleText;
  }

  /**
   * The first radio button fills auxView and the ConstraintLayout fills containerView; the
   * primaryView TextView argument is not kept.
   */
  public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView titleView,
      TextView closeView, AppCompatRadioButton messageView, TextView primaryView, AppCompatRadioButton secondaryView,
      TextView tertiaryView, AppCompatRadioButton quaternaryView, ConstraintLayout policiesView) {
    super(bindingComponent, root, localFieldCount);
    this.primaryView = titleView;
    this.titleText = closeView;
    this.auxView = messageView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
    this.containerView = policiesView;
  }

  /**
   * The first RelativeLayout goes to auxView and the second to primaryView; the RecyclerView
   * argument is not kept.
   */
  public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView closeView,
      RelativeLayout messageView, RecyclerView primaryView, RelativeLayout secondaryView, TextView tertiaryView,
      TextView quaternaryView) {
    super(bindingComponent, root, localFieldCount);
    this.containerView = closeView;
    this.auxView = messageView;
    this.primaryView = secondaryView;
    this.titleText = tertiaryView;
    this.secondaryView = quaternaryView;
  }
}
