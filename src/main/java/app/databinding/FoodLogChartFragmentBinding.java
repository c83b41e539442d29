/*
 * Holds typed references to a chart layout's views: a bar chart, empty and progress containers, a
 * shimmer placeholder, status and title texts, and help and info icons, together with a slot for
 * its view model. A subclass passes each inflated view to the constructor. The constructor
 * forwards the binding component, root and observed-slot count to ViewDataBinding and keeps the
 * views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;

import ir.norrenix.diet.foodAndLog.foodLog.view.chartFragment.FoodLogChartFragmentViewModel;

public abstract class FoodLogChartFragmentBinding extends ViewDataBinding {

    public FoodLogChartFragmentViewModel mViewModel;
    public final android.widget.TextView titleText;
    public final com.github.mikephil.charting.charts.BarChart chart;
    public final android.widget.RelativeLayout containerEmpty;
    public final android.widget.RelativeLayout containerProgress;
    public final android.widget.ImageView helpImage;
    public final android.widget.ImageView infoImage;
    public final com.facebook.shimmer.ShimmerFrameLayout placeHolderShimmer;
    public final android.widget.TextView statusText;
    public final android.view.View emptyView;

    /**
     * Arguments follow layout order, not field order. The parameter named view is stored as
     * emptyView, so code reading emptyView gets the view passed in that position.
     */
    public FoodLogChartFragmentBinding(Object bindingComponent, View root, int localFieldId
            , android.widget.TextView goToListText
            , android.widget.TextView titleText
            , com.github.mikephil.charting.charts.BarChart chart
            , android.widget.RelativeLayout containerEmpty
            , android.widget.RelativeLayout containerProgress
            , android.widget.RelativeLayout containerStatusType
            , android.widget.ImageView helpImage
            , android.widget.ImageView infoImage
            , android.widget.RelativeLayout mainLayout
            , com.facebook.shimmer.ShimmerFrameLayout placeHolderShimmer
            , android.widget.TextView statusText
            , android.view.View topView
            , android.view.View view
    ) {
        super(bindingComponent, root, localFieldId);
        this.titleText = titleText;
        this.chart = chart;
        this.containerEmpty = containerEmpty;
        this.containerProgress = containerProgress;
        this.helpImage = helpImage;
        this.infoImage = infoImage;
        this.placeHolderShimmer = placeHolderShimmer;
        this.statusText = statusText;
        this.emptyView = view;
    }

    /**
     * Declared abstract; the concrete binding decides how a supplied model is applied to the
     * views.
     */
    public abstract void setViewModel(FoodLogChartFragmentViewModel value);

}
