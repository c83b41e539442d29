/*
 * Binds a shop item layout that has no binding expressions. The constructor looks up the root card
 * and four views by id, and each rebind only clears the pending flags. The one pending state comes
 * from invalidateAll, so hasPendingBindings is true from construction until the first
 * executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dorravo.R;

public class ShopItemBinding extends BaseItemBinding {

    // Positions of the views with ids in the layout's binding array
    public static final SparseIntArray viewIdMap;
    static {
        // Slot 0 is the root card, and the title, the two amount views and the shop button fill
        // slots 1 to 4 by id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(ir.norrenix.diet.R.id.monthAmount, 2);
        viewIdMap.put(ir.norrenix.diet.R.id.fullAmount, 3);
        viewIdMap.put(ir.norrenix.diet.R.id.shopButton, 4);
    }

    /**
     * Starts at -1, so bindings are pending before the constructor's invalidateAll narrows the
     * field to 0x2.
     */
    public long dirtyFlags = -1L;

    public ShopItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views already looked up in the layout, indexed by their binding position
    private ShopItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(dataBindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (AppCompatButton) bindings[4], (TextView) bindings[1]);
        ((View) this.primaryImage).setTag(null);
        root.setTag(ir.norrenix.diet.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views, so a pass only clears the flags, which makes
            // hasPendingBindings false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(final int id, final Object observable, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
