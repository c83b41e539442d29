/*
 * Declares a binding base for a water list screen whose only stored member is a
 * WaterListViewModel, set through the abstract setViewModel. The constructor forwards only the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListViewModel;

public abstract class WaterListBinding extends ViewDataBinding {

    public WaterListViewModel mViewModel;

    public WaterListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , TextView emptyText
            , RecyclerView recyclerView
            , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(WaterListViewModel viewModel);
}
