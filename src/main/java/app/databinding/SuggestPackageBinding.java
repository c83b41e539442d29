/*
 * Binds a suggestion-list screen with two variables, title and progress. Each setter stores its
 * value, sets its own dirty bit and schedules a rebind. executeBindings formats the values through
 * string resources into two text views. No LiveData is observed, so onFieldChange never flags a
 * change.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.ProgressView;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class SuggestPackageBinding extends ProgressListBinding {

    /**
     * Maps view ids to indices 3 to 6 of the bindings array. Indices 0 to 2 are not looked up by
     * id.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.topView, 3);
        viewIds.put(R.id.recyclerView, 4);
        viewIds.put(R.id.submit, 5);
        viewIds.put(R.id.progressView, 6);
    }

    public SuggestPackageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private SuggestPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ProgressView) bindings[6]
                , (RecyclerView) bindings[4]
                , (CircularProgressButton) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );
        this.titleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 63 is the id that setVariable matches for the title. After notifying, requestRebind
     * schedules executeBindings.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.mTitle;
        Integer progress = this.mProgress;
        String calorieTextString = null;
        // 0x5 is the title bit plus the setup bit 0x4, and 0x6 is the progress bit plus setup.
        // After invalidateAll both texts are formatted once, even if neither setter has run.
        long titleFlags = dirtyFlags & 0x5L;
        // The title fills the placeholder in suggestPackageForeMeal, and the result goes to
        // emptyText rather than titleView.
        String suggestionTextString = titleFlags != 0L ? this.emptyText.getResources().getString(R.string.suggestPackageForeMeal, title) : null;
        long progressFlags = dirtyFlags & 0x6L;
        if (progressFlags != 0L) {
            // The progress value fills calorieCount, and the result is shown in titleView.
            calorieTextString = this.titleView.getResources().getString(R.string.calorieCount, progress);
        }

        if (progressFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, calorieTextString);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, suggestionTextString);
        }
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
            // 0x4 belongs to neither variable. It is the setup bit that both text updates test
            // for.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setProgress(@Nullable Integer Progress) {
        this.mProgress = Progress;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The local field count is 0, so no observable is registered and there is nothing to flag.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell this binding did not take the variable.
        if (63 == variableId) {
            setTitle((String) variable);
        } else if (8 == variableId) {
            setProgress((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
