/*
 * Binds a skeleton placeholder layout that has no variables. mapViews fills eight slots using
 * binding tags and the id map, and slot 2, an included layout, is wrapped by bindContainer into a
 * ContainerBinding2 before the base constructor runs. invalidateAll sets bit 0x1, the only bit
 * executeBindings tests, and each pass then sets the card's corner radii from dimension resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import adapters.CardBindingAdapter;
import androidx.viewbinding.ViewBindings;
import ir.norrenix.diet.R;

public class SkeletonBinding extends SkeletonBaseBinding {

    /**
     * Maps view ids to array slots 2 to 7, which the constructor casts to the types the base
     * constructor expects.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.skeleton_2, 2);
        viewIdMap.put(R.id.skeleton_1, 3);
        viewIdMap.put(R.id.skeleton_3, 4);
        viewIdMap.put(R.id.skeleton_5, 5);
        viewIdMap.put(R.id.skeleton_6, 6);
        viewIdMap.put(R.id.view_1, 7);
    }

    public long dirtyFlags = -1;

    public SkeletonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, SkeletonBinding.mapViews(bindingComponent, root));
    }

    private SkeletonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindContainer runs inside the super call, so a missing child view throws before any
        // field is assigned. Slot 0 is the root ConstraintLayout, which only has its tag cleared.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], bindContainer(bindings[2]), (CardView) bindings[4], (MaterialCardView) bindings[1], (View) bindings[5], (View) bindings[6], (LinearLayout) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, the card and the six id-mapped views.
        return ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int dataFlagId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Binds the included container layout; a missing required child view is an error.
    private static ContainerBinding2 bindContainer(Object item) {
        if (item == null) {
            return null;
        }
        View view = (View) item;
        int viewId = R.id.card_1;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card_1);
        if (cardView != null) {
            viewId = R.id.containerImage;
            CardView containerImage = (CardView) ViewBindings.findChildViewById(view, R.id.containerImage);
            if (containerImage != null) {
                viewId = R.id.p;
                View p = ViewBindings.findChildViewById(view, R.id.p);
                if (p != null) {
                    viewId = R.id.sub;
                    View sub = ViewBindings.findChildViewById(view, R.id.sub);
                    if (sub != null) {
                        viewId = ir.dorravo.R.id.title;
                        View title = ViewBindings.findChildViewById(view, ir.dorravo.R.id.title);
                        if (title != null) {
                            return new ContainerBinding2((ConstraintLayout) view, cardView, containerImage, p, sub, title);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the radii are applied once after construction and after
        // each full invalidate. The first two values use margin_0, the next two use margin_12, and
        // the last two arguments are null.
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            MaterialCardView cardLocal = this.card;
            CardBindingAdapter.setCornerRadii(cardLocal,
                    cardLocal.getResources().getDimension(R.dimen.margin_0), cardLocal.getResources().getDimension(R.dimen.margin_0),
                    cardLocal.getResources().getDimension(R.dimen.margin_12), cardLocal.getResources().getDimension(R.dimen.margin_12), null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
