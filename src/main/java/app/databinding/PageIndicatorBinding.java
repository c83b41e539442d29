/*
 * Abstract binding base for a layout with a page indicator, a RecyclerView, a container and a next
 * button; it keeps those four views in fields and takes no view model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

public abstract class PageIndicatorBinding extends ViewDataBinding {
    public final PageIndicatorView pageIndicator;

    public final RecyclerView recyclerView;

    public final ConstraintLayout container;

    public final AppCompatButton nextButton;

    /**
     * The Barrier buttonSplit is accepted but not stored; the other four views go to fields of the
     * same name.
     */
    public PageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorView pageIndicator, RecyclerView recyclerView, Barrier buttonSplit, ConstraintLayout container, AppCompatButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.recyclerView = recyclerView;
        this.container = container;
        this.nextButton = nextButton;
    }
}
