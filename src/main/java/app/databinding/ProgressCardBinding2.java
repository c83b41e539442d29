/*
 * Binds a progress card with a square progress bar, a lock overlay, a second card, a title, a
 * description and an arrow card. mapBindings locates eleven views once, and the constructor hands
 * them to ProgressCardBinding. No data is bound, so rebinding just resets a one-bit dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.R;

public class ProgressCardBinding2 extends ProgressCardBinding {

    // Maps layout view ids to their index in the bindings array.
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Ids map to indices 1 to 10. Index 0 is the CardView passed as cardProgress, and the
        // array size of 11 given to mapBindings covers them all.
        viewIdIndex.put(R.id.roundSquareProgress, 1);
        viewIdIndex.put(R.id.imageCard, 2);
        viewIdIndex.put(R.id.textTimeOrDay, 3);
        viewIdIndex.put(R.id.containerLock, 4);
        viewIdIndex.put(R.id.containerLockTxt, 5);
        viewIdIndex.put(R.id.lockThumb, 6);
        viewIdIndex.put(R.id.cardRamadan, 7);
        // This id comes from the ir.dorravo R class rather than the app's own R, so it must exist
        // in that package's resources.
        viewIdIndex.put(ir.dorravo.R.id.title, 8);
        viewIdIndex.put(R.id.description, 9);
        viewIdIndex.put(R.id.arrowCard, 10);
    }

    public ProgressCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndex));
    }

    private ProgressCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the index order: index 10
        // (arrowCard) comes first and index 0 (the CardView) comes eighth. Each cast must match
        // the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[10]
                , (MaterialCardView) bindings[7]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[2]
                , (View) bindings[6]
                , (CardView) bindings[0]
                , (SquareProgressBar) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
        );
        this.cardProgress.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object changedSuspect, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
