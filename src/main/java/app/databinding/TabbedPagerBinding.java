/*
 * Base binding for a screen with tabs over a pager: of the views passed in, only the TabLayout and
 * the ViewPager2 are kept as fields, so tabs and pages can be wired together.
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

abstract public class TabbedPagerBinding extends ViewDataBinding {

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabbedPagerBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBarLayout
            , TextView headerTitle
            , TabLayout tabLayout
            , Toolbar toolbar
            , RelativeLayout root1
            , View markPoint
            , ViewPager2 viewPager) {
        // localFieldCount is handed to ViewDataBinding unchanged. The app bar, toolbar, title and
        // other views are received here but not stored.
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
