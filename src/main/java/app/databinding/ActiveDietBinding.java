package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel;

/**
 * Base binding of fragment_active_diet, the active diet screen: the diet navigator, the fasting
 * summary and the day's meals, bound from TorlaLinViewModel. The three included layouts are nested
 * bindings. The empty-list image and texts are accepted but not kept.
 */
public abstract class ActiveDietBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final CardGridBinding summaryInclude;
    public final TextView emptyText;
    public final ConstraintLayout contentLayout;
    public final CardItemBinding3 mealsInclude;
    public final DashboardItemBinding navigatorInclude;
    public final RecyclerView mealsRecycler;
    public final ConstraintLayout parentView;
    public final ShimmerFrameLayout shimmerFirst;
    public final ShimmerFrameLayout shimmerSecond;
    public final ConstraintLayout topLayout;

    @Nullable
    public TorlaLinViewModel viewModel;

    public ActiveDietBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout, CardGridBinding summaryInclude, TextView emptyText,
            ConstraintLayout contentLayout, CardItemBinding3 mealsInclude, ImageView image,
            TextView myFoodsIsEmpty, TextView myFoodsIsEmptyHint,
            DashboardItemBinding navigatorInclude, RecyclerView mealsRecycler,
            ConstraintLayout parentView, ShimmerFrameLayout shimmerFirst,
            ShimmerFrameLayout shimmerSecond, ConstraintLayout topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.summaryInclude = summaryInclude;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.mealsInclude = mealsInclude;
        this.navigatorInclude = navigatorInclude;
        this.mealsRecycler = mealsRecycler;
        this.parentView = parentView;
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
        this.topLayout = topLayout;
    }

    public abstract void setViewModel(@Nullable TorlaLinViewModel viewModel);

    @Nullable
    public TorlaLinViewModel getViewModel() {
        return viewModel;
    }
}
