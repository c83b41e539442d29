/*
 * Abstract binding for a screen built around a RecyclerView with a ProgressView, an empty-state
 * text and image views, keeping six of the eleven passed views as public fields. The view model
 * field and setViewModel are declared here, while their implementation is left to a subclass.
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

import ir.norrenix.diet.faq.view.main.FaqViewModel;
import ir.norrenix.diet.utils.ProgressView;

public abstract class FaqBinding extends ViewDataBinding {
    public final ImageView arrowView;
    public final ImageView iconView;
    public final TextView emptyTextView;
    public final RecyclerView faqRecyclerView;
    public final ProgressView loadingView;
    public final View separatorView;
    public FaqViewModel viewModel;

    public abstract void setViewModel(FaqViewModel faqViewModel);

    /**
     * The app bar, the first text view, the toolbar and the relative layout are accepted but not
     * kept in any field.
     */
    public FaqBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ImageView imageView, View view2, TextView textView, TextView textView2, RecyclerView recyclerView, ProgressView progressView, ImageView imageView2, ImageView imageView3, Toolbar toolbar, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.iconView = imageView;
        this.separatorView = view2;
        this.emptyTextView = textView2;
        this.faqRecyclerView = recyclerView;
        this.loadingView = progressView;
        this.arrowView = imageView3;
    }
}
