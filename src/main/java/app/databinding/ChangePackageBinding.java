/*
 * Abstract binding base for a layout with a search field, a tab bar, a pager and a progress
 * indicator, plus a ChangePackageViewModel variable that concrete subclasses receive through the
 * abstract setViewModel. The constructor is handed every view of the layout but keeps only four of
 * them as public fields; the card, header, title, close image and both dividers are accepted and
 * dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel;

public abstract class ChangePackageBinding extends ViewDataBinding {
  /**
   * Not assigned in this class; the abstract setViewModel is the only hook declared here for
   * filling it.
   */
  public ChangePackageViewModel mViewModel;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  public ChangePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CardView container, @NonNull RelativeLayout header,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView titleText,
      @NonNull ImageView closeImage, @NonNull EditText searchInput, @NonNull TabLayout tabLayout,
      @NonNull View titleDivider, @NonNull View bottomDivider, @NonNull ViewPager2 pager) {
    // The superclass must be initialised with the binding component, root and local field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  public abstract void setViewModel(
      @Nullable ChangePackageViewModel viewModel);
}
