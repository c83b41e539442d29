/*
 * Abstract binding base for a row with a label text, a value text and their container, carrying a
 * String and an Integer variable whose setters concrete subclasses implement. The constructor
 * stores the views under new names: leftLabel becomes labelText, rightValue valueText and root
 * container.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RelativeLayout container;

  /**
   * Not assigned in this class; setLabel and setCount are the hooks for mName and mCount, and the
   * setter names differ from the field names.
   */
  public String mName;

  public Integer mCount;

  public LabelValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView leftLabel, @NonNull TextView rightValue,
      @NonNull RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = leftLabel;
    this.valueText = rightValue;
    this.container = root;
  }

  public abstract void setLabel(@Nullable String name);

  public abstract void setCount(@Nullable Integer count);
}
