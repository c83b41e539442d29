/*
 * Declares the base for a weight list screen binding. The constructor forwards only the common
 * arguments to ViewDataBinding and keeps no view references, so subclasses supply the view model
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragmentViewModel;

public abstract class WeightListBinding extends ViewDataBinding {

    public WeightListFragmentViewModel viewModel;

    public WeightListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, TextView subtitleText, RecyclerView list, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(WeightListFragmentViewModel viewModel);

}
