/*
 * Declares the abstract binding for a package-search screen. It holds its RecyclerView,
 * empty-state text and shimmer layout as final fields, plus a view model slot whose setter a
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.norrenix.diet.plan.view.changePackage.search.SearchPackageViewModel;

public abstract class SearchPackageBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;

    public final AppCompatTextView emptyText;

    public final ShimmerFrameLayout shimmerLayout;

    public SearchPackageViewModel viewModel;

    /**
     * The three views are stored as given; the field count is only passed on to ViewDataBinding.
     */
    public SearchPackageBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, AppCompatTextView emptyText, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(SearchPackageViewModel viewModel);
}
