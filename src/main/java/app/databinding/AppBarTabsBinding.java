/*
 * Data-binding holder for an app bar layout with a back image, a tab strip and a ViewPager2 pager;
 * subclasses hand every inflated view to the constructor, but only those three are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class AppBarTabsBinding extends ViewDataBinding {

    public final android.widget.ImageView backImage;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;


    /**
     * appBarLayout, titleText, toolbarLayout and toolbar are accepted but not stored, so they
     * cannot be reached through this binding.
     */
    public AppBarTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , android.widget.ImageView backImage
        , TextView titleText
        , RelativeLayout toolbarLayout
        , TabLayout tabLayout
        , Toolbar toolbar
        , ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }



}
