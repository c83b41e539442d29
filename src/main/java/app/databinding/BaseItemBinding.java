/*
 * Abstract ViewDataBinding base shared by several item layouts. Each constructor passes the
 * binding component, root view and local field count to ViewDataBinding, then stores a different
 * set of views in the same few fields. primaryImage, secondaryView and recyclerList are typed
 * Object, as is extraView, so each holds whatever view the chosen constructor received. Code that
 * reads them must know which constructor built the instance before casting.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker;

public abstract class BaseItemBinding extends ViewDataBinding {
  /**
   * Holds an ImageView, AppCompatRadioButton, AppCompatImageView or CardView, depending on the
   * constructor, so a cast must match the layout that created the binding.
   */
  public final Object primaryImage;
  public final Object secondaryView;
  public final Object recyclerList;
  public final TextView titleText;
  /**
   * Not final, because only the first, fourth and fifth constructors assign it; after the second
   * or third constructor it stays null.
   */
  public Object extraView;
  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, View secondaryView, RecyclerView recyclerList,
      TextView titleText, LinearLayout extraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryView = secondaryView;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.extraView = extraView;
  }

  /**
   * Takes its views in a different order from the first constructor; here recyclerList receives a
   * TextView and secondaryView a CardView.
   */
  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView primaryImage, CardView secondaryView, TextView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryView = secondaryView;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
  }

  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatRadioButton primaryImage, ConstraintLayout secondaryView, TextView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryView = secondaryView;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
  }

  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView primaryImage, TextView titleText, PersianDatePicker secondaryView, ConstraintLayout recyclerList,
      CircularProgressButton extraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryView = secondaryView;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.extraView = extraView;
  }

  /**
   * Here primaryImage is a CardView and recyclerList an AppCompatButton, so code that casts them
   * to an image or a list view fails with ClassCastException.
   */
  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView primaryImage, TextView titleText, TextView secondaryView, AppCompatButton recyclerList,
      TextView extraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryView = secondaryView;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.extraView = extraView;
  }
}
