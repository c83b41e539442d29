/*
 * Abstract binding for a problem-report list screen with an app bar, an image, a RecyclerView and
 * a progress view. The constructor keeps three of the passed views, and subclasses implement
 * setViewModel for mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListViewModel;
import ir.norrenix.diet.utils.ProgressView;

public abstract class ProblemsListBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public ProblemsListViewModel mViewModel;
    public final ProgressView progressView;

    /**
     * Views are matched by position, so the ImageView, RecyclerView and ProgressView arguments
     * must stay in this order to reach the right fields.
     */
    public ProblemsListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout absentAppBarLayout, ImageView absentImageView, TextView absentTextView, RecyclerView absentRecyclerView, ProgressView absentProgressView, Toolbar absentToolbar, RelativeLayout absentRelativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = absentImageView;
        this.recyclerView = absentRecyclerView;
        this.progressView = absentProgressView;
    }

    public abstract void setViewModel(ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListViewModel viewModel);
}
