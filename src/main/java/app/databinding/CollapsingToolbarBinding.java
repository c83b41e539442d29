/*
 * Holds the view references for a collapsing-toolbar screen layout, of which only the background
 * image is kept as a field. The constructor receives every view of the layout but passes just the
 * binding component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the backgroundImage argument; it is the only view
   * argument this class keeps.
   */
  public final ImageView backgroundImage;

  public CollapsingToolbarBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView backButton, AppCompatImageView shareButton, AppBarLayout appBar, TextView subtitleText,
      AppCompatImageView closeButton, PageIndicatorView pageIndicator, CollapsingToolbarLayout collapsingToolbar,
      AppCompatImageView favoriteButton, AppCompatImageView searchButton, ImageView backgroundImage,
      ConstraintLayout contentLayout, AppCompatImageView menuButton, AppCompatImageView cartButton,
      Button actionButton, TextView titleText, Toolbar toolbar, AppCompatImageView infoButton,
      AppCompatImageView helpButton, RecyclerView itemList, View divider, ImageView logoImage, ImageView avatarImage) {
    // ViewDataBinding must be built first; localFieldCount tells it how many observable fields a
    // subclass will register.
    super(bindingComponent, root, localFieldCount);
    this.backgroundImage = backgroundImage;
  }
}
